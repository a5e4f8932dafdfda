/*
 * Fills a small triangular arrow that sits against the right edge of its bounds and points left,
 * rebuilding the path on every bounds change. Copies made by mutate or by the constant state share
 * the paint.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ArrowDrawable extends AbstractDrawable {
  /**
   * Each instance owns its own constant state, so newDrawable copies this instance.
   */
  private ArrowConstantState constantState = new ArrowConstantState(this, (byte) 0);
  public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Path path = new Path();

  ArrowDrawable(final ArrowDrawable other, final byte unused) {
    this(other);
  }

  public final ConstantState getConstantState() {
    return this.constantState;
  }

  public ArrowDrawable(final int colorWithAlpha255) {
    super();
    this.paint.setColor(colorWithAlpha255);
    this.paint.setStyle(Paint.Style.FILL);
  }

  private ArrowDrawable(final ArrowDrawable other) {
    super();
    // Shares paint with the source, so a colour change on one shows on the other; the path is its
    // own copy.
    this.path = new Path(other.path);
    this.paint = other.paint;
  }

  protected final void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    bounds = this.getBounds();
    int width = bounds.width();
    int height = bounds.height();
    // The arrow height is width / 13 * 2.4, with the integer division done first. Width 130 and
    // height 100 give 24, a top y of 38 and a bottom y of 62.
    width = (int) (width / 13 * 2.4F);
    height = (height - width) / 2;
    width = (bounds.height() + width) / 2;
    this.path.reset();
    this.path.moveTo((float) bounds.width(), (float) height);
    // The tip sits width / 13 left of the right edge at mid-height; for width 130 and height 100
    // it is at (120, 50).
    this.path.lineTo((float) (bounds.width() - bounds.width() / 13), (float) (bounds.height() / 2));
    this.path.lineTo((float) bounds.width(), (float) width);
    this.path.close();
  }

  @SuppressWarnings("NullableProblems")
  public final void draw(final Canvas canvas) {
    canvas.drawPath(this.path, this.paint);
  }

  @SuppressWarnings("deprecation")
  public final int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  /**
   * The result shares paint with this instance and copies its path.
   */
  public final Drawable mutate() {
    return new ArrowDrawable(this);
  }
}
