package com.fenbeza.ui;

public final class ItemHideAnimationListener extends AnimatorListenerAdapter2 {
  final TextSlotGroup slot;

  ItemHideAnimationListener(TextSlotGroup slot) {
    this.slot = slot;
  }

  /**
   * The root is reset and hidden at the end of the animation.
   */
  @Override
  public final void onAnimationEnd(Animator2 animatorBase) {
    AlphaUtils.setY(slot.root, 0.0f);
    slot.root.setVisibility(8);
  }
}
