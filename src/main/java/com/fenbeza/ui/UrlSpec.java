/*
 * Carries a single url as a PointProvider. Its anchor is a (0, 0) Point created with the instance,
 * and toString keeps Object's default form.
 */
package com.fenbeza.ui;

import android.graphics.Point;

public final class UrlSpec implements PointProvider {
   public final String url;
   private final Point size;

   public UrlSpec(String url) {
      this(url, new Point(0, 0));
   }

   private UrlSpec(String url, Point size) {
      super();
      this.url = url;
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
