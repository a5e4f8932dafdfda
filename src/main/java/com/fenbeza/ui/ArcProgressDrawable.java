/*
 * Draws an optional filled oval under a stroked ring whose visible arc runs from strokeAngle to
 * totalSweep. Phase 0 places the ring inside ovalBounds. Phase 1 grows it from the center through
 * a FractionUpdater. Phase 2 and startSpin animate strokeAngle through a StrokeAngleUpdater. Both
 * updaters write the package-visible fields and call invalidateSelf, so draw shows whatever the
 * running animation set last.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;


public final class ArcProgressDrawable extends AbstractDrawable {
  final RectF ovalBounds = new RectF();
  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  final RectF arcRect = new RectF();
  final float strokeWidth;
  private final boolean fixedSize;
  private float totalSweep;
  float strokeAngle;

  public ArcProgressDrawable(final int fillColor, final int strokeColor, final int strokeWidth,
      final int size) {
    super();
    this.fillPaint.setColor(fillColor);
    this.fillPaint.setStyle(Paint.Style.FILL);
    this.strokePaint.setColor(strokeColor);
    this.strokePaint.setStrokeWidth(strokeWidth);
    this.strokePaint.setStyle(Paint.Style.STROKE);
    this.strokeWidth = (float) strokeWidth;
    // A non-zero size pins ovalBounds to (0, 0, size, size), and onBoundsChange then leaves it
    // alone.
    this.fixedSize = size != 0;
    if (this.fixedSize) {
      this.ovalBounds.right = (float) size;
      this.ovalBounds.bottom = (float) size;
    }
  }

  public final void startPhase(final int phase) {
    switch (phase) {
      case 0:
        this.strokeAngle = 0.0F;
        // The ring is inset by strokeWidth minus 1 on each side; size 100 with stroke 4 gives (3,
        // 3, 97, 97).
        this.arcRect.set(this.ovalBounds.left + this.strokeWidth - 1.0F,
            this.ovalBounds.top + this.strokeWidth - 1.0F,
            this.ovalBounds.right - this.strokeWidth + 1.0F,
            this.ovalBounds.bottom - this.strokeWidth + 1.0F);
        this.invalidateSelf();
        break;
      case 1:
        // FractionUpdater reads the oval center when it is built, so bounds must be in place
        // before this phase starts.
        this.strokeAngle = 0.0F;
        PropertyAnimator.ofFloat(new FractionUpdater(this), "fraction",
            new float[]{0.0F, 1.0F}).start();
        break;
      case 2:
        // The sweep is 540 minus the angle. Animating from 540 to 180 grows the arc from nothing
        // to a full 360 degrees, starting at 180.
        this.totalSweep = 540.0F;
        this.strokeAngle = this.totalSweep;
        this.arcRect.set(this.ovalBounds.left + this.strokeWidth - 1.0F,
            this.ovalBounds.top + this.strokeWidth - 1.0F,
            this.ovalBounds.right - this.strokeWidth + 1.0F,
            this.ovalBounds.bottom - this.strokeWidth + 1.0F);
        this.animateStrokeAngle(this.totalSweep, 180.0F);
        break;
    }
  }

  public final void startSpin() {
    // With totalSweep 360, animating 0 to 360 shrinks the sweep from 360 to 0 while the start
    // angle travels once around.
    this.totalSweep = 360.0F;
    this.animateStrokeAngle(0.0F, 360.0F);
  }

  private void animateStrokeAngle(final float from, final float to) {
    PropertyAnimator.ofFloat(new StrokeAngleUpdater(this),
            "strokeAngle", new float[]{from, to}).setDuration(200L).start();
  }

  public final void draw(final Canvas canvas) {
    if (this.fillPaint.getColor() != 0) {
      canvas.drawOval(this.ovalBounds, this.fillPaint);
    }
    // arcRect stays empty until a phase sets it, so no ring is drawn before then. An angle of 0
    // draws the whole ring as an oval.
    if (this.arcRect.right > 0.0F) {
      if (this.strokeAngle > 0.0F) {
        canvas.drawArc(this.arcRect, this.strokeAngle, this.totalSweep - this.strokeAngle, false,
            this.strokePaint);
      } else {
        canvas.drawOval(this.arcRect, this.strokePaint);
      }
    }
  }

  protected final void onBoundsChange(final Rect bounds) {
    super.onBoundsChange(bounds);
    if (!this.fixedSize) {
      this.ovalBounds.left = (float) bounds.left;
      this.ovalBounds.top = (float) bounds.top;
      this.ovalBounds.right = (float) bounds.right;
      this.ovalBounds.bottom = (float) bounds.bottom;
    }
  }
}
