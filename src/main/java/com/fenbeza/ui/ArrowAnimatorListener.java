package com.fenbeza.ui;

final class ArrowAnimatorListener extends AnimatorListenerAdapter2 {
  final ArrowDrawable2 arrow;

  ArrowAnimatorListener(ArrowDrawable2 view) {
    super();
    this.arrow = view;
  }

  public final void onAnimationEnd(Animator2 animator) {
    // Resets the arrow's animating flag when the animation reports its end.
    this.arrow.animating = false;
  }
}
