/*
 * Carries a url and an XML page as a PointProvider. Its anchor is the Point the caller passes in,
 * stored as given; toString keeps Object's default form.
 */
package com.fenbeza.ui;

import android.graphics.Point;

public final class PageSpec implements PointProvider {
   public final String url;
   public final String xmlPage;
   private final Point size;

   public PageSpec(String url, String xmlPage, Point size) {
      super();
      this.url = url;
      this.xmlPage = xmlPage;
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
