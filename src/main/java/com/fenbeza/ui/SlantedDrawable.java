/*
 * Fills its bounds with a base colour and overlays a triangle of a second colour along the right
 * edge, with its lower-left corner slant pixels in from the right. create returns a plain
 * ColorDrawable when slant is 0. Otherwise it returns this drawable, whose paths are rebuilt on
 * each bounds change.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class SlantedDrawable extends AbstractDrawable {
  private final Path basePath;
  private final Paint basePaint;
  private final Path slantPath;
  private final Paint slantPaint;
  /**
   * Each instance hands out its own constant state, so newDrawable copies this instance.
   */
  private final SlantedConstantState constantState = new SlantedConstantState(this, (byte) 0);
  private int slant;

  SlantedDrawable(final SlantedDrawable other, final byte unused) {
    this(other);
  }

  public final ConstantState getConstantState() {
    return this.constantState;
  }

  private SlantedDrawable(final int baseColor, final int slantColor, final int slant) {
    super();
    this.slant = slant;
    this.basePath = new Path();
    this.basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.basePaint.setColor(baseColor);
    this.slantPath = new Path();
    this.slantPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.slantPaint.setColor(slantColor);
  }

  private SlantedDrawable(final SlantedDrawable other) {
    super();
    // Copies share paints with the source and start from their own copy of its paths.
    this.basePaint = other.basePaint;
    this.basePath = new Path(other.basePath);
    this.slantPath = new Path(other.slantPath);
    this.slantPaint = other.slantPaint;
    this.slant = other.slant;
  }

  public final void draw(final Canvas canvas) {
    canvas.drawPath(this.basePath, this.basePaint);
    canvas.drawPath(this.slantPath, this.slantPaint);
  }

  protected final void onBoundsChange(final Rect bounds) {
    super.onBoundsChange(bounds);
    // The paths run from (0, 0) to the right and bottom of the bounds, so they assume the bounds
    // start at the origin.
    final Rect boundingRect = this.getBounds();
    final int boundingRight = boundingRect.right;
    final int boundingBottom = boundingRect.bottom;
    this.basePath.reset();
    this.slantPath.reset();
    this.basePath.moveTo(0.0F, 0.0F);
    this.basePath.lineTo((float) boundingRight, 0.0F);
    this.basePath.lineTo((float) boundingRight, (float) boundingBottom);
    this.basePath.lineTo(0.0F, (float) boundingBottom);
    this.basePath.close();
    // Right 200, bottom 40 and slant 30 give the triangle (200, 0), (170, 40), (200, 40), drawn
    // over the base rectangle.
    this.slantPath.moveTo((float) boundingRight, 0.0F);
    this.slantPath.lineTo((float) boundingRight, 0.0F);
    this.slantPath.lineTo((float) (boundingRight - this.slant), (float) boundingBottom);
    this.slantPath.lineTo((float) boundingRight, (float) boundingBottom);
    this.slantPath.close();
  }

  /**
   * Returns a new drawable rather than this one. It shares the paints and gets copies of the
   * paths, which its next bounds change rebuilds.
   */
  public final Drawable mutate() {
    return new SlantedDrawable(this);
  }

  public static Drawable create(final int baseColor, final int slantColor, final int slant) {
    return slant == 0 ? new ColorDrawable(baseColor) : new SlantedDrawable(baseColor, slantColor,
        slant);
  }
}
