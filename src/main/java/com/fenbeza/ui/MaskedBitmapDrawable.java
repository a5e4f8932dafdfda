/*
 * Draws one bitmap resource clipped to the current frame's path, and pulses its alpha while a
 * frame is shown. setFrame chooses the frame and schedules an AlphaPulseRunnable that keeps
 * calling setAlpha. Callers must set clipPaths with a path for every frame index they use.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.content.res.ResourcesCompat;


public final class MaskedBitmapDrawable extends Drawable {
  public SeatRotation scaleType;
  public Path[] clipPaths;
  public int[][] frameBounds;
  private final BitmapDrawable bitmap;
  private final Runnable blinker;
  private int frame;

  public MaskedBitmapDrawable(final Resources resources, final PotPositions positions) {
    super();
    this.scaleType = SeatRotation.NONE;
    this.blinker = new AlphaPulseRunnable(this);
    // positions.columns must name a bitmap resource, since the result is cast to BitmapDrawable.
    // Its bounds are fixed to the intrinsic size.
    this.bitmap = (BitmapDrawable) ResourcesCompat.getDrawable(resources, positions.columns, null);
    this.bitmap.setBounds(0, 0,
        this.bitmap.getIntrinsicWidth(),
        this.bitmap.getIntrinsicHeight());
    this.frameBounds = positions.positions;
    // -1 means no frame: draw paints nothing and no pulse runs.
    this.frame = -1;
  }

  public final void setFrame(final int frame) {
    if (this.frame != frame) {
      // The pending pulse is cancelled before rescheduling, so a frame change restarts the 30 ms
      // delay, and setFrame(-1) leaves the pulse stopped.
      this.unscheduleSelf(this.blinker);
      this.frame = frame;
      this.invalidateSelf();
      if (frame != -1) {
        this.scheduleSelf(this.blinker, SystemClock.uptimeMillis() + 30L);
      }
    }
  }

  public final void draw(final Canvas canvas) {
    if (this.frame != -1) {
      // Until clipPaths is assigned nothing is drawn, even with a frame set.
      if (this.clipPaths != null) {
        canvas.save(2);
        canvas.clipPath(this.clipPaths[this.frame]);
        this.bitmap.draw(canvas);
        canvas.restore();
      }
    }
  }

  @SuppressWarnings("deprecation")
  public final int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  public final void setAlpha(final int alpha) {
    this.bitmap.setAlpha(alpha);
    this.invalidateSelf();
  }

  public final void setColorFilter(final ColorFilter colorFilter) {
    this.bitmap.setColorFilter(colorFilter);
  }

  public final int getIntrinsicWidth() {
    return this.bitmap.getIntrinsicWidth();
  }

  public final int getIntrinsicHeight() {
    return this.bitmap.getIntrinsicHeight();
  }
}
