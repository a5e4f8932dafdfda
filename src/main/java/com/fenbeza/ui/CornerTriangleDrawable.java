/*
 * Fills a triangle in one corner, or a triangle pointing left, right or up, inside the drawable's
 * bounds, chosen by the corner code given at construction. Each bounds change rebuilds the path,
 * using padding when set and otherwise inset on all four sides, and draw fills that path with the
 * paint coloured at construction. An unknown corner code does not fail at construction; it fails
 * when bounds are first set, because onBoundsChange throws IllegalArgumentException.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;

public final class CornerTriangleDrawable extends AbstractDrawable {
   /**
    * When non-null, replaces the uniform inset with per-side padding; it is read only on the next
    * bounds change.
    */
   public Rect padding;
   public int inset;
   private final int size;
   private final Path path = new Path();
   private final Paint paint;
   private int fillColor = 0;
   private int corner = 0;

   public CornerTriangleDrawable(int corner, int size, int color) {
      this.size = size;
      this.corner = corner;
      this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.paint.setColor(color);
      fillColor = 0;
   }

   /**
    * Changes the intrinsic size at once, but the path only after the next bounds change.
    */
   public final void setInset(int insetSize) {
      inset = insetSize;
   }

   public final int getIntrinsicWidth() {
      return size + inset;
   }

   public final int getIntrinsicHeight() {
      return size + inset;
   }

   protected final void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      path.reset();
      // Zero-width bounds leave the path empty, so nothing is drawn.
      if (getBounds().width() != 0) {
         Rect pad = padding != null ? padding : new Rect(inset, inset,
               inset, inset);
         int left = getBounds().left;
         int top = getBounds().top;
         final int bottom = getBounds().bottom;
         final int right = getBounds().right;
         // Leg length is size percent of the shorter bounds side: 40 × 60 bounds with size 25 give
         // 40 × 25 / 100 = 10 px.
         int adjustedSize = Math.min(right - left, bottom - top) * size
               / 100;
         // Codes 0 to 3 are right-angle corners at bottom-right, bottom-left, top-left and
         // top-right; 4 and 5 span the padded height with the apex at the left or right middle; 6
         // spans the padded width with the apex at the top middle.
         switch (corner) {
            case 0:
               this.path.moveTo((float) (right - pad.right),
                     (float) (bottom - pad.bottom));
               path.lineTo((float) (right - pad.right - adjustedSize),
                     (float) (bottom - pad.bottom));
               path.lineTo((float) (right - pad.right),
                     (float) (bottom - pad.bottom - adjustedSize));
               break;
            case 1:
               this.path.moveTo((float) (pad.left),
                     (float) (bottom - pad.bottom));
               // This corner uses size directly as the leg length in pixels, not the scaled
               // adjustedSize.
               path.lineTo((float) (pad.left),
                     (float) (bottom - pad.bottom - size));
               path.lineTo((float) (pad.left + size),
                     (float) (bottom - pad.bottom));
               break;
            case 2:
               this.path.moveTo((float) (pad.left), (float) (pad.top));
               path.lineTo((float) (pad.left),
                     (float) (pad.top + adjustedSize));
               path.lineTo((float) (pad.left + adjustedSize),
                     (float) (pad.top));
               break;
            case 3:
               this.path.moveTo((float) (right - pad.right),
                     (float) (pad.top));
               path.lineTo((float) (right - pad.right),
                     (float) (pad.top + adjustedSize));
               path.lineTo((float) (right - pad.right - adjustedSize),
                     (float) (pad.top));
               break;
            case 4:
               this.path.moveTo((float) (left + pad.left),
                     (float) ((top + bottom) / 2));
               path.lineTo((float) (right - pad.right),
                     (float) (top + pad.top));
               path.lineTo((float) (right - pad.right),
                     (float) (bottom - pad.bottom));
               break;
            case 5:
               this.path.moveTo((float) (right - pad.right),
                     (float) ((top + bottom) / 2));
               path.lineTo((float) (pad.left + left),
                     (float) (top + pad.top));
               path.lineTo((float) (left + pad.left),
                     (float) (bottom - pad.bottom));
               break;
            case 6:
               // Turns anti-aliasing off on the paint for good, so every later rebuild keeps it
               // off.
               this.paint.setAntiAlias(false);
               this.path.moveTo((float) ((left + right) / 2),
                     (float) (top + pad.top));
               path.lineTo((float) (left + pad.left),
                     (float) (bottom - pad.bottom));
               path.lineTo((float) (right - pad.right),
                     (float) (bottom - pad.bottom));
               break;
            default:
               throw new IllegalArgumentException("corner not valid!");
         }
         path.close();
      }
   }

   public final void draw(Canvas canvas) {
      if (fillColor != 0) {
         canvas.drawColor(fillColor);
      }

      canvas.drawPath(path, paint);
   }

   public final int getOpacity() {
      return PixelFormat.TRANSLUCENT;
   }
}
