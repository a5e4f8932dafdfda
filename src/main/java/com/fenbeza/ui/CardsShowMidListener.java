/*
 * When its animation ends, puts the fourth board card back at zero horizontal offset and full
 * opacity.
 */
package com.fenbeza.ui;

final class CardsShowMidListener extends AnimatorListenerAdapter2 {
    final CardsAnimator animator;

    @Override
    public void onAnimationEnd(Animator2 animation) {
        AlphaUtils.setTranslationX(animator.cards[3], 0f);
        AlphaUtils.setAlpha(animator.cards[3], 1f);
    }

    CardsShowMidListener(CardsAnimator animator) {
        this.animator = animator;
    }
}
