/*
 * Draws the highlight behind the selected segment of a ToggleButtons row as an anti-aliased filled
 * path. The owner sets height, the rect's vertical extent, segmentWidths and selectedIndex.
 * onLayout turns the index into left and right edges by summing the widths before it, jumping to
 * them on the first layout and animating on later ones. Every edge change rebuilds the path
 * through updatePath, and onDraw only paints that path.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.ui.ColorRes;
import com.fenbeza.ui.PropertyAnimator;
import com.fenbeza.ui.PropertyValue;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;
import android.support.v4.content.ContextCompat;

public class ToggleSelector extends View {
  public int selectedIndex;
  /**
   * This array starts empty and is filled by ToggleButtons.onLayout with one entry per segment.
   */
  int[] segmentWidths;
  public final RectF rect;
  int height;
  private final Paint paint;
  private final Path path;
  private float cornerRadius;

  public static int getSelectedIndex(ToggleSelector selector) {
    return selector.selectedIndex;
  }

  public ToggleSelector(Context context) {
    this(context, null);
  }

  public ToggleSelector(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public ToggleSelector(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    segmentWidths = new int[0];
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    rect = new RectF();
    path = new Path();
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(ContextCompat.getColor(context, ColorRes.colButton40));
  }

  /**
   * The method sums the first count widths, which gives the x position where segment count begins.
   * For example, widths {100, 120, 100} and a count of 2 give 220. count must not exceed
   * segmentWidths.length.
   */
  public final int getSegmentOffset(int count) {
    int offset = 0;

    for (int index = 0; index < count; ++index) {
      offset += segmentWidths[index];
    }

    return offset;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Only a direct CardView parent supplies the radius. Otherwise cornerRadius stays 0 and every
    // corner is square.
    if (getParent() instanceof CardView) {
      cornerRadius = ((CardView) getParent()).getRadius();
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // rect.right is still 0 before the first positioning, so the highlight is placed at once.
    // After that it slides from its current edges to the new ones over 150 ms.
    if (rect.right == 0.0F) {
      rect.left = (float) getSegmentOffset(selectedIndex);
      rect.right = (float) getSegmentOffset(selectedIndex + 1);
    } else {
      int segmentOffset = getSegmentOffset(selectedIndex);
      int segmentOffsetNext = getSegmentOffset(selectedIndex + 1);
      // Drives setRectLeft / setRectRight by property name
      PropertyAnimator animator = PropertyAnimator.ofValues(this,
              new PropertyValue[]{PropertyValue.ofInt("rectLeft",
                      new int[]{(int) rect.left, segmentOffset}),
                      PropertyValue.ofInt("rectRight",
                              new int[]{(int) rect.right, segmentOffsetNext})});
      animator.setDuration(150L);
      animator.start();
    }

    // The path is rebuilt from the rect as it stands now, and during an animation the setters
    // rebuild it again on every step.
    updatePath();
    super.onLayout(changed, left, top, right, bottom);
  }

  // Only the outer corners of the first and last segment are rounded
  private void updatePath() {
    // first and last are 0 or 1 multipliers. A quadTo with zero radius collapses to the corner
    // point, which leaves that corner square. A lone segment is both first and last, so all four
    // of its corners round.
    int first = selectedIndex == 0 ? 1 : 0;
    int last = selectedIndex == segmentWidths.length - 1 ? 1 : 0;
    Path target = path;
    RectF bounds = rect;
    float topLeftRadius = first * cornerRadius;
    float topRightRadius = last * cornerRadius;
    float bottomRightRadius = last * cornerRadius;
    float bottomLeftRadius = first * cornerRadius;
    float startX = bounds.left;
    float startY = bounds.top + topLeftRadius;
    float topStartX = bounds.left + topLeftRadius;
    float topStartY = bounds.top;
    float topEndX = bounds.right - topRightRadius;
    float topEndY = bounds.top;
    float rightStartX = bounds.right;
    float rightStartY = bounds.top + topRightRadius;
    float rightEndX = bounds.right;
    float rightEndY = bounds.bottom - bottomRightRadius;
    float bottomStartX = bounds.right - bottomRightRadius;
    float bottomStartY = bounds.bottom;
    float bottomEndX = bounds.left + bottomLeftRadius;
    float bottomEndY = bounds.bottom;
    float leftEndX = bounds.left;
    float leftEndY = bounds.bottom - bottomLeftRadius;
    // The outline is built in a fresh Path and then copied into the field, so the drawn path is
    // replaced as a whole.
    Path shape = new Path();
    shape.moveTo(startX, startY);
    shape.quadTo(bounds.left, bounds.top, topStartX, topStartY);
    shape.lineTo(topEndX, topEndY);
    shape.quadTo(bounds.right, bounds.top, rightStartX, rightStartY);
    shape.lineTo(rightEndX, rightEndY);
    shape.quadTo(bounds.right, bounds.bottom, bottomStartX, bottomStartY);
    shape.lineTo(bottomEndX, bottomEndY);
    shape.quadTo(bounds.left, bounds.bottom, leftEndX, leftEndY);
    shape.close();
    target.set(shape);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.drawPath(path, paint);
  }

  /**
   * The keep annotations preserve these setters and their names, so the animator's lookup of
   * "rectLeft" and "rectRight" still resolves.
   */
  @Keep
  @KeepName
  private void setRectLeft(int value) {
    rect.left = (float) value;
    updatePath();
    invalidate();
  }

  @Keep
  @KeepName
  private void setRectRight(int value) {
    rect.right = (float) value;
    updatePath();
    invalidate();
  }

  @Keep
  @KeepName
  private void setMoveRect(int value) {
    // The method moves the rect while keeping the selected segment's width. With a value of 100
    // and a width of 120, it spans 100 to 220. The top resets to 0.
    rect.set((float) value, 0.0F, (float) (value + this.segmentWidths[this.selectedIndex]), this.rect.bottom);
    updatePath();
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The width follows the spec size in any mode. The height is the field set by
    // ToggleButtons.rebuildViews and is 0 until then.
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
  }
}
