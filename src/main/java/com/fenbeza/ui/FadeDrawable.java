/*
 * Fades a content drawable in, or out when built with reverse set, by redrawing it each frame with
 * an alpha taken from elapsed time. The first draw records the start time; while the level is
 * below 255, draw schedules a FadeTicker about 16 ms later, which recomputes fadeAlpha and
 * invalidates, and the draw that follows schedules the next tick. Once fadeAlpha reaches 255 no
 * tick is scheduled; startTime is never cleared, so each instance plays once.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;

public final class FadeDrawable extends Drawable {
  /**
   * Fade progress from 0 to 255, written by FadeTicker and read by draw.
   */
  int fadeAlpha;
  /**
   * Must be positive: FadeTicker divides by it in long arithmetic, so zero throws
   * ArithmeticException.
   */
  final long duration;
  /**
   * Zero means not started; set from the wall clock on the first draw.
   */
  long startTime;
  private final boolean reverse;
  private Paint paint = new Paint();
  private final Drawable content;
  public int backgroundColor = 0x00000000;


  public FadeDrawable(Drawable content, long durationMillis, boolean fadeOut) {
    this.content = content;
    this.duration = durationMillis;
    this.reverse = fadeOut;
  }


  public FadeDrawable() {
    this(500L, false);
  }

  public FadeDrawable(Drawable content) {
    this(content, 500L, false);
  }


  public FadeDrawable(long durationMillis) {
    this(durationMillis, false);
  }


  public FadeDrawable(long durationMillis, boolean reverse) {
    this(new ColorDrawable(0x4C000000), durationMillis, reverse); // Translucent scrim
  }


  @Override
  public final void getOutline(Outline outline) {
    if (Build.VERSION.SDK_INT >= 21) {
      outline.setRect(getBounds());
    } else {
      super.getOutline(outline);
    }
  }

  @Override
  public final void draw(Canvas c) {
    if (startTime == 0) {
      startTime = System.currentTimeMillis();
    }
    // Fade-out inverts the level: with fadeAlpha 127, content alpha is 128 when reverse is set and
    // 127 when not.
    int entryFade = reverse ? (255 - fadeAlpha) : fadeAlpha;
    // The background fill is drawn only during a fade-in still in progress, and only once
    // backgroundColor has been set to something other than zero.
    if (backgroundColor != 0x00000000 && (fadeAlpha < 255) && !reverse) {
      c.drawColor(backgroundColor);
    }
    content.setAlpha(entryFade);
    content.draw(c);

    if (fadeAlpha < 255) {
      // scheduleSelf goes through the drawable's Callback, so ticks only happen while the drawable
      // is attached to something that schedules for it, such as a View.
      scheduleSelf(new FadeTicker(this), SystemClock.uptimeMillis() + 16);
    }
  }

  @Override
  public final void setAlpha(int alpha) {
  }

  @Override
  public final void setColorFilter(ColorFilter filter) {
    content.setColorFilter(filter);
  }

  @Override
  public final int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }


  @Override
  protected final void onBoundsChange(Rect bounds) {
    content.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    paint.setColor(Color.RED);
  }


}
