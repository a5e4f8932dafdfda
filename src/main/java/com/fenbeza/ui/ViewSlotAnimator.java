/*
 * Moves one view between seat positions. computePoints turns cell margins into one point per seat
 * in rotated order, and moveTo hides the view, places it, or slides it to a seat index. cells must
 * be set and computePoints run before moveTo gets any index other than -1; -1 means hidden
 * (INVISIBLE).
 */
package com.fenbeza.ui;

import android.graphics.Point;
import android.view.View;

public final class ViewSlotAnimator {
  private Point[] points;
  public PositionMetrics[] cells;
  private int current;

  public final View view;

  private boolean firstMove = true;

  public ViewSlotAnimator(View view)
  {
    super();
    this.view = view;
    this.view.setVisibility(4);
    this.current = -1;
  }

  public final void computePoints(SeatRotation seatRotation)
  {
    // Point i is the margin of cell viewOrder[index[i]], so a seat goes through the rotation and
    // then the layout order. Resetting current to -1 makes the next move place the view directly
    // instead of sliding it.
    this.points = new Point[seatRotation.count];
    int[] viewOrder = SeatLayouts.getSeatIndices(seatRotation.count);
    int[] index = SeatLayouts.getRotatedSeats(seatRotation);

    for (int i = 0; i < seatRotation.count; ++i) {
      this.points[i] = new Point( this.cells[viewOrder[index[i]]].marginLeft, this.cells[viewOrder[index[i]]].marginTop);
    }

    this.current = -1;
  }

  /** The same as computePoints. */
  public final void setRotation(SeatRotation seatRotation)
  {
    computePoints(seatRotation);
  }

  /** The same as moveTo. */
  public final void setSeat(int targetIndex)
  {
    moveTo(targetIndex);
  }

  public final void moveTo(int targetIndex)
  {
    if (this.current == targetIndex) return;
    if (targetIndex == -1) {
      this.view.setVisibility(4);
      this.current = targetIndex;
      return;
    }
    // Coming from hidden, the view is placed directly; the 1 s scale-and-fade pop plays on every
    // such reveal except the very first move.
    if (this.current == -1) {
      this.current = targetIndex;
      this.view.setVisibility(0);
      AlphaUtils.setX(this.view, (float)this.points[targetIndex].x);
      AlphaUtils.setY(this.view, (float)this.points[targetIndex].y);


      if (!this.firstMove) {
        AnimatorSet animatorSet = new AnimatorSet();
        PropertyAnimator scaleXAnim = PropertyAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 1.5f, 1.0f});
        PropertyAnimator scaleYAnim = PropertyAnimator.ofFloat(this.view, "scaleY", new float[]{1.0f, 1.5f, 1.0f});
        PropertyAnimator alphaAnim = PropertyAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f});
        animatorSet.playTogether(scaleXAnim, scaleYAnim, alphaAnim);
        animatorSet.setDuration(1000L).start();
      }

    }
    else {
      // Between two seats a 1 s animator drives SlotMoveListener; current is updated at once
      // rather than when the animation ends.
      Point point = this.points[this.current];
      Point goal = this.points[targetIndex];

      ValueAnimator2 animator = ValueAnimator2.ofFloat(0.0f, 1.0f);
      animator.setDuration(1000L);
      animator.addUpdateListener(new SlotMoveListener(this, point, goal));
      animator.start();
      this.current = targetIndex;
    }
    this.firstMove = false;
  }
}
