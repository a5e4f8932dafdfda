/*
 * Tween evaluator for dealing. At fraction v it sets each card's translation to v times that
 * card's precomputed offset, then calls fractionAction once for the step.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class CardFractionEvaluator extends TweenEvaluator {
    private final Function0 fractionAction;
    private final float[] offsets;
    private final PlayerCards playerCards;

    @Override
    public final Float onTween(float v, Number number, Number number2) {
        // Example: an offset of 12 at v = 0.25 gives a translation of 3.
        int length = this.offsets.length;
        for (int i = 0; i < length; i++) {
            ViewProperties.setTranslation(this.playerCards.getCard(i), v * this.offsets[i]);
        }
        // This runs after all cards have been updated, once per tween step.
        this.fractionAction.invoke();
        return Float.valueOf(v);
    }

    public CardFractionEvaluator(PlayerCards playerCards, boolean perspective, Function0 fractionAction) {
        super();
        Intrinsics.checkParameterIsNotNull(playerCards, "playerCards");
        Intrinsics.checkParameterIsNotNull(fractionAction, "fractionAction");
        this.playerCards = playerCards;
        this.fractionAction = fractionAction;
        // There is one offset per card. It comes from getBackAngle(i) when perspective is true and
        // from getOpenAngle(i) otherwise.
        this.offsets = new float[this.playerCards.size()];
        // size holds the last index, so an empty playerCards leaves offsets empty and skips the
        // loop.
        int size = this.playerCards.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                this.offsets[i] = perspective ? this.playerCards.getBackAngle(i) : this.playerCards.getOpenAngle(i);
                if (i == size) {
                    break;
                }
                i++;
            }
        }
    }
}
