/*
 * Draws a downward-pointing triangle, filled with a faint white vertical gradient normally and
 * with activePaint, which callers configure, while pressed is true. Alpha and colour filter calls
 * are ignored.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class TrianglePointerDrawable extends Drawable {
  private final Path path = new Path();
  private final Paint idlePaint = new Paint();
  public final Paint activePaint = new Paint();
  public final CheckTimer delay = new CheckTimer(25L);
  public boolean pressed;

  public final void draw(final Canvas canvas) {
    if (this.pressed) {
      canvas.drawPath(this.path, this.activePaint);
    } else {
      canvas.drawPath(this.path, this.idlePaint);
    }
  }

  public final void setAlpha(final int alpha) {}

  public final void setColorFilter(final ColorFilter cf) {}

  @SuppressWarnings("deprecation")
  public final int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  protected final void onBoundsChange(final Rect bounds) {
    this.path.reset();
    // Both offsets come from the width only. Width 100 and height 50 give the triangle (10, 5),
    // (90, 5), (50, 45), placed from the canvas origin rather than from bounds.left and top.
    final int xOffset = bounds.width() / 10;
    final int yOffset = bounds.width() / 20;
    this.path.moveTo((float) xOffset, (float) yOffset);
    this.path.lineTo((float) (bounds.width() - xOffset), (float) yOffset);
    this.path.lineTo((float) (bounds.width() / 2), (float) (bounds.height() - yOffset));
    this.path.close();
    // Alpha falls from 76 at the top to 32 at the bottom edge.
    this.idlePaint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, (float) bounds.height(),
        Color.argb(76, 255, 255, 255), Color.argb(32, 255, 255, 255),
        Shader.TileMode.REPEAT));
  }
}
