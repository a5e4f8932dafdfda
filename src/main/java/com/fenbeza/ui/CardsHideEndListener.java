/*
 * Ends the slide-off from CardsAnimator.animateDeal: each card first becomes unknown (54), then
 * gets its horizontal offset and full opacity back for reuse.
 */
package com.fenbeza.ui;

import com.fenbeza.view.CardView;

final class CardsHideEndListener extends AnimatorListenerAdapter2 {
    final CardsAnimator animator;

    public void onAnimationEnd(Animator2 animation) {
        for (CardView card : animator.cards) {
            card.setCard((byte) 54);
        }

        for (CardView card : animator.cards) {
            AlphaUtils.setTranslationX(card, 0f);
            AlphaUtils.setAlpha(card, 1f);
        }
    }

    CardsHideEndListener(CardsAnimator animator) {
        this.animator = animator;
    }
}
