/*
 * Renders one parsed SVG document to bitmaps at the sizes requested. fromBytes parses the bytes a
 * single time. The first time getDrawable is asked for a width and height pair, it renders the
 * document into an ARGB_8888 bitmap and caches it under that pair. Each call then wraps the cached
 * bitmap in a new BitmapDrawable bounded to that size.
 */
package com.fenbeza.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.nio.charset.Charset;
import java.util.Optional;
import android.support.v4.util.SimpleArrayMap;

final class SvgDrawableSource implements SizedDrawableSource {
   private final SimpleArrayMap<Point, Bitmap> bitmapCache;
   private final SVG svg;

   private SvgDrawableSource(SVG svg) {
      this.bitmapCache = new SimpleArrayMap<>();
      this.svg = svg;
   }

   static Optional<SizedDrawableSource> fromBytes(byte[] data) {
      try {
         // The bytes are decoded with the platform default charset. A parse error gives Optional.empty()
         // with no argument.
         Optional<SizedDrawableSource> result = Optional.of(new SvgDrawableSource(SVG.getFromString(new String(data, Charset.defaultCharset()))));
         return result;
      } catch (SVGParseException e) {
         new StringBuilder("fromData: ").append(e.getMessage());
         return Optional.empty();
      }
   }

   @Override
   public final Drawable getDrawable(int width, int height) {
      Point point = new Point(width, height);
      Drawable drawable;
      // Point compares by x and y, so a repeated size reuses its bitmap. The cache is never
      // cleared and holds one bitmap per distinct size, for example 40,000 bytes for 100 by 100 at
      // 4 bytes per pixel. A width or height of 0 or less makes Bitmap.createBitmap throw
      // IllegalArgumentException.
      if(this.bitmapCache.containsKey(point)) {
         drawable = getCachedDrawable(point);
      } else {
         // Render the document at the requested size and cache the bitmap
         Bitmap bitmap = Bitmap.createBitmap(point.x, point.y, Bitmap.Config.ARGB_8888);
         Canvas c = new Canvas(bitmap);
         // Each setter throws IllegalArgumentException("SVG document is empty") for an empty document.
         this.svg.setDocumentWidth((float)point.x);
         this.svg.setDocumentHeight((float)point.y);
         this.svg.renderToCanvas(c);
         this.bitmapCache.put(point, bitmap);
         drawable = getCachedDrawable(point);
      }

      return drawable;
   }

   private Drawable getCachedDrawable(Point point) {
      Bitmap bitmap = this.bitmapCache.get(point);
      // Each call makes a new drawable over the shared cached bitmap, so callers share pixels but
      // each sets its own bounds.
      BitmapDrawable drawable = new BitmapDrawable(null, bitmap);
      drawable.setBounds(0, 0, point.x, point.y);
      return drawable;
   }
}
