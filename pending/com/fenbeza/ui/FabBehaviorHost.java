/*
 * Wraps a FloatingActionButton so the db interface can drive it, forwarding each call to the
 * wrapped button's own fields and methods.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;
import android.support.design.widget.FloatingActionButton;

import com.fenbeza.ui.db;

import org.jetbrains.annotations.Nullable;

   public final class FabBehaviorHost implements db {
      final FloatingActionButton button;

      @Override
      public final boolean b() {
         return this.button.b;
      }

      @Override
      public final float a() {
         // Float division keeps halves: an odd value such as 5 gives 2.5, not 2.
         return (float)this.button.a() / (float)2;
      }

      @Override
      public final void a(int left, int top, int right, int bottom) {
         this.button.c.set(left, top, right, bottom);
         // Each side is padded by its given inset plus button.a, so insets of 4 with button.a of 8
         // pad every side by 12.
         this.button.setPadding(this.button.a + left, this.button.a + top, this.button.a + right, this.button.a + bottom);
      }

      @Override
      public final void a(@Nullable Drawable drawable) {
         FloatingActionButton.a(this.button, drawable);
      }

      public FabBehaviorHost(FloatingActionButton button) {
         this.button = button;
      }
   }
