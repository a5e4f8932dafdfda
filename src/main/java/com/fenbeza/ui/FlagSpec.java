/*
 * Wraps one boolean as a PointProvider. Its anchor is a (0, 0) Point created with the instance,
 * and toString keeps Object's default form.
 */
package com.fenbeza.ui;

import android.graphics.Point;

public final class FlagSpec implements PointProvider {
   public final boolean flag;
   private final Point size;

   public FlagSpec(boolean flag) {
      this(flag, new Point(0, 0));
   }

   private FlagSpec(boolean flag, Point size) {
      super();
      this.flag = flag;
      this.size = size;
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
