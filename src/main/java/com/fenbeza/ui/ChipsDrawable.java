/*
 * Shows the first and last of seven equal-width frames cut from one strip image, found at runtime
 * by the resource name "chips", stacked in the same spot. Both frames are ScaledDrawable3 views
 * over the one shared source drawable, and each time the bounds change both are scaled to fit and
 * centered in the full bounds. The last frame draws first, so the first frame lies on top.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;


public final class ChipsDrawable extends Drawable {
  public final Drawable chipsDrawable;
  public final int frameWidth;
  public final int frameHeight;
  public int alpha;
  public ScaledDrawable3 leftFrame;
  private ScaledDrawable3 rightFrame;


  public ChipsDrawable(Context c) {
    // getIdentifier returns 0 when no drawable of that name exists, and the next line turns that
    // into an exception instead of a null drawable later.
    final int resId = c.getResources().getIdentifier("chips", "drawable", c.getPackageName());
    if (resId == 0) throw new IllegalStateException("no originChips drawable!");
    chipsDrawable = ContextCompat.getDrawable(c, resId);

    // ScaledDrawable3 reads its frame rectangles in the source's own coordinates, so the source
    // must sit at (0,0) at its full intrinsic size.
    chipsDrawable.setBounds(0, 0, chipsDrawable.getIntrinsicWidth(), chipsDrawable.getIntrinsicHeight());
    // Integer division: a 703 px wide strip gives 100 px frames, and the 3 leftover pixels fall
    // into the last frame.
    frameWidth = chipsDrawable.getIntrinsicWidth() / 7;
    frameHeight = chipsDrawable.getIntrinsicHeight();

    leftFrame = new ScaledDrawable3(chipsDrawable, new Rect(0, 0, frameWidth, frameHeight));
    // The last frame runs from six frame widths to the strip's right edge, so with 703 px it spans
    // 600 to 703.
    rightFrame = new ScaledDrawable3(chipsDrawable,
        new Rect(frameWidth * 6, 0, chipsDrawable.getIntrinsicWidth(), frameHeight));
  }


  /**
   * Copies share the source drawable but get fresh frame wrappers from ScaledDrawable3.mutate,
   * which start with empty bounds, so a copy draws nothing until its own setBounds call.
   */
  public ChipsDrawable(ChipsDrawable that) {
    chipsDrawable = that.chipsDrawable;
    alpha = that.alpha;
    frameWidth = that.frameWidth;
    frameHeight = that.frameHeight;
    leftFrame = (ScaledDrawable3) that.leftFrame.mutate();
    rightFrame = (ScaledDrawable3) that.rightFrame.mutate();
  }

  @Override
  protected final void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    leftFrame.setBounds(bounds);
    rightFrame.setBounds(bounds);
  }

  /**
   * Reports the width of one frame, while the height is the whole strip's height.
   */
  @Override
  public final int getIntrinsicWidth() {
    return frameWidth;
  }

  @Override
  public final void draw(Canvas c) {
    rightFrame.draw(c);
    leftFrame.draw(c);
  }

  @Override
  public final void setAlpha(int alpha) {
  }

  @Override
  public final void setColorFilter(ColorFilter cf) {
  }

  @Override
  public final void setColorFilter(int color, PorterDuff.Mode mode) {
    leftFrame.setColorFilter(color, mode);
  }

  @Override
  public final int getIntrinsicHeight() {
    return chipsDrawable.getIntrinsicHeight();
  }

  @Override
  public final int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }


}
