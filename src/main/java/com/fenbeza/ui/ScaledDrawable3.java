/*
 * Scale and target rectangle are computed in onBoundsChange and cached; draw only applies them to
 * the canvas. Drawing therefore needs setBounds first, and the region rectangle is read in the
 * source's own coordinates, so the source's bounds must start at (0,0). The constructor keeps the
 * given source and region objects themselves, so instances built from the same ones share them.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

// Draws one region of another drawable, scaled to fit and centered within
// the bounds of this drawable.
public final class ScaledDrawable3 extends Drawable {
  private final Drawable source;

  // region of the source drawable to display
  private final Rect sourceBounds;

  // area the scaled region occupies within `bounds`
  private final Rect scaledBounds = new Rect();

  // scaling factor
  private float scale;


  public ScaledDrawable3(Drawable source, Rect sourceBounds) {
    this.source = source;
    this.sourceBounds = sourceBounds;
  }


  @Override
  public final String toString() {
    return super.toString();
  }

  /**
   * Returns a fresh instance over the same source and region rather than this one; its bounds are
   * empty and its scale is zero until setBounds is called.
   */
  @Override
  public final Drawable mutate() {
    return new ScaledDrawable3(source, sourceBounds);
  }

  @Override
  protected final void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);


    // Empty bounds leave the previous scale and scaledBounds in place; draw skips drawing in that
    // case anyway.
    if (!bounds.isEmpty()) {
      int sourceWidth = sourceBounds.width();
      int sourceHeight = sourceBounds.height();
      int boundsWidth = bounds.width();
      int boundsHeight = bounds.height();
      // Float division; a region of zero width or height makes the matching ratio infinite.
      float widthScale = 1f * boundsWidth / sourceWidth;
      float heightScale = 1f * boundsHeight / sourceHeight;

      // All four branches pick the smaller ratio, so the region keeps its aspect ratio and fits
      // inside the bounds, enlarged or shrunk as needed. Example: a 100x50 region in bounds
      // (0,0,300,300) gives ratios 3 and 6, so scale is 3.
      if (widthScale < 1f) {
        if (heightScale < 1f) {
          scale = Math.min(widthScale, heightScale);
        } else {
          scale = widthScale;
        }
      } else {
        if (heightScale < 1f) {
          scale = heightScale;
        } else {
          scale = Math.min(widthScale, heightScale);
        }
      }

      // Truncation can leave the size up to a pixel short; in the example it is 300x150.
      int scaledWidth = (int) (sourceWidth * scale);
      int scaledHeight = (int) (sourceHeight * scale);

      // Centering the example around (150,150) gives left 0 and top 75, so the region covers
      // 0..300 by 75..225.
      scaledBounds.left = bounds.centerX() - scaledWidth / 2;
      scaledBounds.top = bounds.centerY() - scaledHeight / 2;
      scaledBounds.right = scaledBounds.left + scaledWidth;
      scaledBounds.bottom = scaledBounds.top + scaledHeight;
    }
  }


  @Override
  public final void draw(Canvas canvas) {
    if (!getBounds().isEmpty()) {
      canvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG);

      // translate to scaled drawable bounds
      canvas.translate(scaledBounds.left, scaledBounds.top);
      // clip according to the target size
      canvas.clipRect(0, 0, scaledBounds.width(), scaledBounds.height());

      // translate such that the scaled source-bounds are at 0,0
      canvas.translate(-sourceBounds.left * scale, -sourceBounds.top * scale);
      // apply scaling
      canvas.scale(scale, scale);

      // The offset translation precedes the scale, so it is in target pixels: a region starting at
      // x 600 drawn at scale 0.5 shifts the source left by 300, putting the region at the clip's
      // origin, and the clip hides the rest of the source.
      source.draw(canvas);

      // Restores the matrix and clip saved above, so the translations, clip and scale do not carry
      // over to whatever draws on this canvas next.
      canvas.restore();
    }
  }


  @Override
  public final void setAlpha(int alpha) {
  }

  @Override
  public final void setColorFilter(ColorFilter colorFilter) {
  }

  @Override
  public final void setColorFilter(int color, PorterDuff.Mode mode) {
  }

  @Override
  public final int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }


}
