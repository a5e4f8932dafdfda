/*
 * Draws a horizontal gradient bar. Once start is called, the bar shrinks toward its center as a
 * wall-clock countdown runs out, redrawing itself every 10 ms until the time is up.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.SystemClock;

public final class CountdownBarDrawable extends AbstractDrawable {
  private final Paint shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private long duration;
  /**
   * -1 means start has not been called, and draw then fills the whole bounds.
   */
  private long endTime = -1L;

  public final void start(final long duration) {
    final long startTime = System.currentTimeMillis();
    this.duration = duration;
    this.endTime = startTime + duration;
    this.invalidateSelf();
  }

  protected final void onBoundsChange(final Rect bounds) {
    // The shader spans bounds.left to bounds.right, and the paint has no shader until the first
    // bounds change.
    final Shader shader = new LinearGradient(bounds.left, 0.0F, bounds.right, 0.0F,
        new int[]{-16777216, Color.argb(127, 255, 255, 255), -16777216}, null,
        Shader.TileMode.REPEAT);
    this.shimmerPaint.setShader(shader);
  }

  public final void draw(final Canvas canvas) {
    if (this.endTime != -1L) {
      final long currentTimeMillis = System.currentTimeMillis();
      if (this.endTime > currentTimeMillis) {
        // The bar shrinks towards its center as the remaining time runs out.
        int shimmerWidth = (int) ((this.endTime - currentTimeMillis) * this.getBounds().width()
            / this.duration);
        if (shimmerWidth > 0) {
          final Rect bounds = this.getBounds();
          final int left = bounds.centerX() - shimmerWidth / 2;
          shimmerWidth = bounds.centerX() + shimmerWidth / 2;
          final int top = bounds.top;
          final int bottom = bounds.bottom;
          canvas.drawRect(left, top, shimmerWidth, bottom, this.shimmerPaint);
          // A redraw is scheduled only while time remains, so redraws stop once endTime passes,
          // and the bar is not drawn after that.
          this.scheduleSelf(this::invalidateSelf, SystemClock.uptimeMillis() + 10L);
        }
      }
    } else {
      canvas.drawRect(this.getBounds(), this.shimmerPaint);
    }
  }
}
