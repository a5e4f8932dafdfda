/*
 * A per-frame listener that moves the animator's view along a straight line, setting x and y to
 * from + (to - from) * fraction. For example, from (0, 100) to (200, 300) at fraction 0.25 puts
 * the view at (50, 150).
 */
package com.fenbeza.ui;

import android.graphics.Point;
import android.view.View;

final class SlotMoveListener implements AnimatorUpdateListener {

  private final ViewSlotAnimator owner;
  private final Point from;
  private final Point to;

  @Override
  public final void onAnimationUpdate(Animator2 va)
  {
    ViewSlotAnimator owner = this.owner;
    Point from = this.from;
    Point to = this.to;
    float fraction = va.fraction;
    AlphaUtils.setX(owner.view, from.x + (to.x - from.x) * fraction);

    View view = owner.view;
    float baseY = from.y;
    AlphaUtils.setY(view, (to.y - from.y) * fraction + baseY);
  }

  SlotMoveListener(ViewSlotAnimator viewSlotAnimator, Point point, Point point2)
  {
    this.owner = viewSlotAnimator;
    this.from = point;
    this.to = point2;
  }
}
