/*
 * Carries a dialog layout name as a PointProvider. Its anchor is a (0, 0) Point made with the
 * instance and returned as the same object each time. toString keeps Object's default form.
 */
package com.fenbeza.ui;

import android.graphics.Point;

public final class DialogSpec implements PointProvider {
   public final String dialogLayout;
   private final Point size;

   private DialogSpec(String dialogLayout, Point size) {
      super();
      this.dialogLayout = dialogLayout;
      this.size = size;
   }

   public DialogSpec(String dialogLayout) {
      this(dialogLayout, new Point(0, 0));
   }

   @Override
   public final Point getAnchor() {
      return this.size;
   }

   @Override
   public final String toString() {
      return super.toString();
   }
}
