/*
 * Draws a table-seat shape: a gradient-filled outline made of a circle at one end joined to a
 * notched band, plus a stroked ring with four ticks inside that circle. Orientation 3 puts the
 * circle on the left and any other value puts it on the right; 5 also reverses the gradient.
 * Outlines come from two static per-size caches, filled by layoutShape on the first non-empty
 * bounds, so drawables of one size index share them.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;

import com.fenbeza.view.table.metrics.TableSize;
import android.support.v4.util.SimpleArrayMap;

public final class TableShapeDrawable extends AbstractDrawable {
  /**
   * Holds the outline for orientation 3 per size index; innerPathCache holds the one for other
   * orientations.
   */
  private static SimpleArrayMap<Integer, Path> pathCache = new SimpleArrayMap<>();
  private static SimpleArrayMap<Integer, Path> innerPathCache = new SimpleArrayMap<>();
  private static final int primaryColor = Color.rgb(196, 20, 146);
  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF ovalRect = new RectF();
  private final Rect upperTick = new Rect();
  private final Rect leftTick = new Rect();
  private final Rect rightTick = new Rect();
  private final Rect lowerTick = new Rect();
  /**
   * Set this before bounds are given: onBoundsChange reads it for the outline, the ring side and
   * the gradient direction.
   */
  public int orientation = 3;
  private Path shapePath;
  private Path innerPath;
  private Path currentPath;
  private final int inset;
  private static final int secondaryColor = Color.argb(191, 196, 20, 146);

  public static TableShapeDrawable create(final int sizeIndex, final int inset) {
    // Small tables get a 1-pixel ring stroke and all others get 2.
    final int strokeWidth = sizeIndex == TableSize.SMALL.index ? 1 : 2;
    final TableShapeDrawable drawable = new TableShapeDrawable(inset, strokeWidth);
    // An empty path is cached here; layoutShape fills it on first use.
    if (pathCache.containsKey(sizeIndex)) {
      drawable.shapePath = pathCache.get(sizeIndex);
    } else {
      drawable.shapePath = new Path();
      pathCache.put(sizeIndex, drawable.shapePath);
    }

    if (innerPathCache.containsKey(sizeIndex)) {
      drawable.innerPath = innerPathCache.get(sizeIndex);
    } else {
      drawable.innerPath = new Path();
      innerPathCache.put(sizeIndex, drawable.innerPath);
    }

    return drawable;
  }

  private TableShapeDrawable(final int inset, final int strokeWidth) {
    super();
    this.fillPaint.setStyle(Paint.Style.FILL);
    this.strokePaint.setColor(-1);
    this.strokePaint.setStyle(Paint.Style.STROKE);
    this.strokePaint.setStrokeWidth((float) strokeWidth);
    this.inset = inset;
  }

  protected final void onBoundsChange(final Rect bounds) {
    super.onBoundsChange(bounds);
    this.layoutShape();
    int startColor = primaryColor;
    int endColor = secondaryColor;
    if (this.orientation == 5) {
      startColor = secondaryColor;
      endColor = primaryColor;
    }

    final Shader shader = new LinearGradient(bounds.left, 0.0F, bounds.right, 0.0F, startColor,
        endColor, Shader.TileMode.REPEAT);
    this.fillPaint.setShader(shader);
  }

  public final void layoutShape() {
    final Rect bounds = this.getBounds();
    // Empty bounds leave the previous layout in place.
    if (!bounds.isEmpty()) {
      final int radius = bounds.height() / 2;
      if (this.orientation == 3) {
        // The ring sits in a square of side height at the circle end, then shrinks by inset × 4 /
        // 3 on each side.
        this.ovalRect.set(bounds.left, bounds.top, bounds.left + bounds.height(), bounds.bottom);
      } else {
        this.ovalRect.set(bounds.right - bounds.height(), bounds.top, bounds.right, bounds.bottom);
      }

      // Height 60 and inset 6 give radius 30, ovalInset 8, lineWidth 3 and lineSize 10, so a
      // left-hand oval becomes (8, 8, 52, 52).
      final int ovalInset = this.inset * 4 / 3;
      this.ovalRect.left += ovalInset;
      this.ovalRect.right -= ovalInset;
      this.ovalRect.top += ovalInset;
      this.ovalRect.bottom -= ovalInset;
      final int lineWidth = this.inset / 2;
      final int lineSize = radius / 3;
      // The tick rectangles only hold line endpoints relative to the ring center; with the numbers
      // above, the upper tick runs from (0, -27) to (0, -10).
      this.upperTick.left = 0;
      this.upperTick.right = 0;
      this.upperTick.top = -radius + lineWidth;
      this.upperTick.bottom = -lineSize;
      this.lowerTick.left = 0;
      this.lowerTick.right = 0;
      this.lowerTick.top = radius - lineWidth;
      this.lowerTick.bottom = lineSize;
      this.leftTick.left = -radius + lineWidth;
      this.leftTick.right = -lineSize;
      this.leftTick.top = 0;
      this.leftTick.bottom = 0;
      this.rightTick.left = radius - lineWidth;
      this.rightTick.right = lineSize;
      this.rightTick.top = 0;
      this.rightTick.bottom = 0;
      this.currentPath = this.orientation == 3 ? this.shapePath : this.innerPath;
      // Paths are shared per table size, so they are only built once.
      if (this.currentPath.isEmpty()) {
        if (this.orientation == 3) {
          this.currentPath.addCircle((float) (bounds.left + radius),
              (float) bounds.centerY(), (float) radius, Path.Direction.CW);
          // The band runs from the circle center to the right edge between top + inset and bottom
          // - inset, with a notch radius × 2 / 3 in at mid-height. Bounds (0, 0, 200, 60) put the
          // notch point at x 180.
          this.currentPath.moveTo((float) (bounds.left + radius),
              (float) (bounds.top + this.inset));
          this.currentPath.lineTo((float) bounds.right,
              (float) (bounds.top + this.inset));
          this.currentPath.lineTo((float) (bounds.right - radius * 2 / 3),
              (float) bounds.centerY());
          this.currentPath.lineTo((float) bounds.right,
              (float) (bounds.bottom - this.inset));
          this.currentPath.lineTo((float) (radius + bounds.left),
              (float) (bounds.bottom - this.inset));
          this.currentPath.close();
        } else {
          this.currentPath.addCircle((float) (bounds.right - bounds.height() / 2),
              (float) bounds.centerY(), (float) (bounds.height() / 2), Path.Direction.CW);
          // Mirror image: the band runs from the left edge to the circle center, with the notch
          // point radius × 2 / 3 in from the left.
          this.currentPath.moveTo((float) bounds.left,
              (float) (bounds.top + this.inset));
          this.currentPath.lineTo((float) (bounds.right - radius),
              (float) (bounds.top + this.inset));
          this.currentPath.lineTo((float) (bounds.right - radius),
              (float) (bounds.bottom - this.inset));
          this.currentPath.lineTo((float) bounds.left,
              (float) (bounds.bottom - this.inset));
          this.currentPath.lineTo((float) (radius * 2 / 3 + bounds.left),
              (float) bounds.centerY());
          this.currentPath.close();
        }
      }
    }
  }

  public final void getOutline(final Outline outline) {
    if (Build.VERSION.SDK_INT >= 21) {
      // From API 21 the outline is the bounds rectangle with inset trimmed from the top and
      // bottom.
      final Rect bounds = this.getBounds();
      outline.setRect(bounds.left, bounds.top + this.inset, bounds.right,
          bounds.bottom - this.inset);
    } else {
      super.getOutline(outline);
    }
  }

  public final void draw(final Canvas canvas) {
    // Before the first layout on non-empty bounds there is no path, so the bounds rectangle is
    // filled instead.
    if (this.currentPath != null) {
      canvas.drawPath(this.currentPath, this.fillPaint);
    } else {
      canvas.drawRect(this.getBounds(), this.fillPaint);
    }

    canvas.drawOval(this.ovalRect, this.strokePaint);
    // The ticks are drawn in a frame translated to the ring center, then the canvas is restored.
    canvas.save(1);
    canvas.translate(this.ovalRect.centerX(), this.ovalRect.centerY());
    canvas.drawLine((float) this.upperTick.left, (float) this.upperTick.top,
        (float) this.upperTick.right, (float) this.upperTick.bottom, this.strokePaint);
    canvas.drawLine((float) this.leftTick.left, (float) this.leftTick.top,
        (float) this.leftTick.right, (float) this.leftTick.bottom, this.strokePaint);
    canvas.drawLine((float) this.rightTick.left, (float) this.rightTick.top,
        (float) this.rightTick.right, (float) this.rightTick.bottom, this.strokePaint);
    canvas.drawLine((float) this.lowerTick.left, (float) this.lowerTick.top,
        (float) this.lowerTick.right, (float) this.lowerTick.bottom, this.strokePaint);
    canvas.restore();
  }
}
