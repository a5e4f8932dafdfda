package com.fenbeza.ui;

public final class ItemHideAnimationListener extends AnimatorListenerAdapter2 {
  final TextSlotGroup slot;

  ItemHideAnimationListener(TextSlotGroup slot) {
    this.slot = slot;
  }

  /**
   * The root is reset and hidden at the start of the animation, not at its end.
   */
  @Override
  public final void onAnimationStart(Animator2 animatorBase) {
    AlphaUtils.setY(slot.root, 0.0f);
    slot.root.setVisibility(8);
  }
}
