package com.fenbeza.ui;

final class CardsShowEndListener extends AnimatorListenerAdapter2 {
    final CardsAnimator animator;

    /**
     * On end, restores the fifth card's opacity, horizontal offset and rotation.
     */
    public void onAnimationEnd(Animator2 animation) {
        AlphaUtils.setAlpha(animator.cards[4], 1f);
        AlphaUtils.setTranslationX(animator.cards[4], 0f);
        AlphaUtils.setRotation(animator.cards[4], 0f);
    }

    CardsShowEndListener(CardsAnimator animator) {
        this.animator = animator;
    }
}
