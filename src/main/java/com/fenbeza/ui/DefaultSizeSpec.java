/*
 * Gives a PointProvider whose anchor is a Point at (0, 0), the same object on every call.
 */
package com.fenbeza.ui;

import android.graphics.Point;

public final class DefaultSizeSpec implements PointProvider {
   private final Point size;

   public DefaultSizeSpec() {
      this(new Point(0, 0));
   }

   private DefaultSizeSpec(Point size) {
      super();
      this.size = size;
   }

   @Override
   public final Point getAnchor() {
      return this.size;
   }
}
