package com.fenbeza.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.fenbeza.ui.ajo;
import com.fenbeza.ui.aln;
import com.fenbeza.ui.kw;

import java.nio.charset.Charset;

/**
 * Renders a parsed SVG into one bitmap per requested size. The bitmaps are kept for the lifetime
 * of this object.
 */
final class SvgDrawableSource implements SizedDrawableSource {
   private final kw<Point, Bitmap> bitmapCache;
   private final SVG svg;

   private SvgDrawableSource(SVG svg) {
      this.bitmapCache = new kw<>();
      this.svg = svg;
   }

   static ajo<SizedDrawableSource> fromBytes(byte[] data) {
      try {
         // The bytes are decoded with the platform default charset. A parse error gives ajo.a()
         // with no argument.
         ajo<SizedDrawableSource> result = ajo.a(new SvgDrawableSource(SVG.a(new String(data, Charset.defaultCharset()))));
         return result;
      } catch (SVGParseException e) {
         new StringBuilder("fromData: ").append(e.getMessage());
         return ajo.a();
      }
   }

   @Override
   public final Drawable getDrawable(int width, int height) {
      Point point = new Point(width, height);
      Drawable drawable;
      // Point compares by x and y, so a repeated size reuses its bitmap. A width or height of 0
      // makes createBitmap throw.
      if(this.bitmapCache.containsKey(point)) {
         drawable = getCachedDrawable(point);
      } else {
         // Render the document at the requested size and cache the bitmap
         Bitmap bitmap = Bitmap.createBitmap(point.x, point.y, Bitmap.Config.ARGB_8888);
         Canvas c = new Canvas(bitmap);
         if(this.svg.a == null) {
            throw new IllegalArgumentException("SVG document is empty");
         }
         this.svg.a.c = new aln((float)point.x);
         if(this.svg.a == null) {
            throw new IllegalArgumentException("SVG document is empty");
         }
         this.svg.a.d = new aln((float)point.y);
         this.svg.a(c);
         this.bitmapCache.put(point, bitmap);
         drawable = getCachedDrawable(point);
      }

      return drawable;
   }

   private Drawable getCachedDrawable(Point point) {
      Bitmap bitmap = this.bitmapCache.get(point);
      // Each call wraps the shared bitmap in a new drawable whose bounds match the requested size.
      BitmapDrawable drawable = new BitmapDrawable(null, bitmap);
      drawable.setBounds(0, 0, point.x, point.y);
      return drawable;
   }
}
