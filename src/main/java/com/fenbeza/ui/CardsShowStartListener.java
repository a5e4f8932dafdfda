package com.fenbeza.ui;

final class CardsShowStartListener extends AnimatorListenerAdapter2 {
    final CardsAnimator animator;

    /**
     * On end, restores the first three cards to full opacity and zero vertical offset.
     */
    public void onAnimationEnd(Animator2 animation) {
        AlphaUtils.setAlpha(animator.cards[0], 1f);
        AlphaUtils.setAlpha(animator.cards[1], 1f);
        AlphaUtils.setAlpha(animator.cards[2], 1f);

        AlphaUtils.setTranslationY(animator.cards[0], 0f);
        AlphaUtils.setTranslationY(animator.cards[1], 0f);
        AlphaUtils.setTranslationY(animator.cards[2], 0f);
    }

    CardsShowStartListener(CardsAnimator animator) {
        this.animator = animator;
    }
}
