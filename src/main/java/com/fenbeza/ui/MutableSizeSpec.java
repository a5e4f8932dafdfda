/*
 * A PointProvider that returns the Point held in its size field.
 */
package com.fenbeza.ui;

import android.graphics.Point;

public final class MutableSizeSpec implements PointProvider {
   private Point size;

   @Override
   public final Point getAnchor() {
      return this.size;
   }

}
