/*
 * Animates dealing one player's cards as one task of a DealGroup. The constructor measures the
 * offset between the table centre and the player view, then builds an animator set from one
 * CardFadeAnimation animator per card plus a CardFractionEvaluator animator. doWork puts the cards
 * in their start state and starts the set, whose end calls cancel through DealTaskListener.
 * onCancel then writes the final values and transforms and completes the group once all its tasks
 * are finished.
 */
package com.fenbeza.ui;

import android.view.animation.DecelerateInterpolator;

import com.fenbeza.controller.table.cards.DealTaskUiInvalidate;
import com.fenbeza.view.CardView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class DealTask extends com.fenbeza.ui.OneShotTask {
    public final com.fenbeza.ui.DealGroup group;
    private final com.fenbeza.ui.Animator2 animator;
    private final float offsetY;
    private final float scale;
    private final float offsetX;
    private final com.fenbeza.ui.AnimatorListenerAdapter2 listener;
    private final byte[] targetValues;
    private final PlayerCards playerCards;
    private final long duration;

    @Override
    public final void doWork() {
        // Before the set starts, every card loses its running animations, shows value 53, sits at
        // the centre offset and is fully transparent.
        for (CardView card : this.playerCards) {
            card.clearAnimation();
            card.setCard((byte) 53);
            ViewProperties.setTranslationX(card, this.offsetX);
            ViewProperties.setTranslationY(card, this.offsetY);
            ViewProperties.setTranslation(card, 0.0f);
            ViewProperties.setAlpha(card, 0.0f);
        }
        this.playerCards.getPlayer().getController().getTable().getGameHost().environment.getHost().playSound(5L);
        this.animator.notifyStart();
    }

    @Override
    public final void onCancel() {
        // Only the first target value decides, for all cards, whether back angles or open angles
        // are used.
        boolean back = Cards.isBack(this.targetValues[0]);
        int size = this.playerCards.size();
        for (int i = 0; i < size; i++) {
            this.playerCards.getCard(i).setCard(this.targetValues[i]);
            ViewUtils3.setTransform(this.playerCards.getCard(i), 0.0f, 0.0f, back ? this.playerCards.getBackAngle(i) : this.playerCards.getOpenAngle(i), 0.0f, 239);
        }
        DealGroup group = this.group;
        // the group completes once every one of its deal tasks has finished
        if (OptionalChain.of(group.tasks).map(DealTaskMapper.INSTANCE).filter(TruePredicate.INSTANCE).count() == group.tasks.size()) {
            group.complete();
        }
    }

    @Override
    public final void onStop() {
        if (this.started) {
            this.animator.notifyEnd();
        }
        cancel();
    }

    public DealTask(com.fenbeza.ui.DealGroup group, PlayerCards playerCards, byte[] targetValues) {
        super();
        long duration;
        Intrinsics.checkParameterIsNotNull(group, "group");
        Intrinsics.checkParameterIsNotNull(playerCards, "playerCards");
        Intrinsics.checkParameterIsNotNull(targetValues, "targetValues");
        this.group = group;
        this.playerCards = playerCards;
        // playerCards must not be empty and targetValues needs an entry per card, because index 0
        // is read unconditionally and 8 is divided by the card count below.
        this.targetValues = targetValues;
        // The duration is 800 when the dealer allows mucks and 1000 otherwise; the same flag sets
        // scale to 2 instead of 1.
        if (this.group.cardsDealer.allowMucks) {
            duration = 800;
        } else {
            duration = 1000;
        }
        this.duration = duration;
        this.scale = this.group.cardsDealer.allowMucks ? 2.0f : 1.0f;
        this.listener = new DealTaskListener(this);
        float centrX = ((float) this.group.cardsDealer.tableView.getWidth()) / 2.0f;
        float centrY = ((float) this.group.cardsDealer.tableView.getHeight()) / 2.0f;
        // Example: a table width of 1000 gives centrX 500, and a view at left 100 with width 200
        // gives 500 - 100 - 100 = 300, halved to 150 when scale is 2.
        this.offsetX = ((centrX - ((float) this.playerCards.getPlayer().getView().getLeft())) - ((float) (this.playerCards.getPlayer().getView().getWidth() / 2))) / this.scale;
        this.offsetY = ((centrY - ((float) this.playerCards.getPlayer().getView().getTop())) - ((float) (this.playerCards.getPlayer().getView().getHeight() / 2))) / this.scale;
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator2> animators = new ArrayList<>();
        Function0 uiInvalidate = new DealTaskUiInvalidate(this);
        // Integer division comes first. At duration 1000, two cards give 8 / 2 = 4 and a delay of
        // 400, three cards give 8 / 3 = 2 and 200, and more than eight cards give 0.
        long dealDelay = (this.duration * ((long) (8 / this.playerCards.size()))) / 10;
        // One fifth of the duration: 200 for 1000, 160 for 800.
        long fadeDuration = this.duration / 5;
        int size = this.playerCards.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                CardView view = this.playerCards.getCard(i);
                Intrinsics.checkNotNullExpressionValue(view, "playerCards[i]");
                byte targetValue = this.targetValues[i];
                com.fenbeza.ui.ValueAnimator2 animator = PropertyAnimator.ofObject(new CardFadeAnimation(view, targetValue, this.offsetX, this.offsetY, uiInvalidate), new Object[]{Float.valueOf(0.0f), Float.valueOf(1.0f)});
                animator.setTime(dealDelay);
                animator.setInterpolator(new DecelerateInterpolator());
                animators.add(animator);
                if (i == size) {
                    break;
                }
                i++;
            }
        }
        // Back angles are used when Cards.isBack holds for the first target value, and this
        // animator is timed by fadeDuration.
        CardFractionEvaluator evaluator = new CardFractionEvaluator(this.playerCards, Cards.isBack(this.targetValues[0]), uiInvalidate);
        com.fenbeza.ui.ValueAnimator2 fractionAnimator = PropertyAnimator.ofObject(evaluator, new Object[]{Float.valueOf(0.0f), Float.valueOf(1.0f)});
        fractionAnimator.setTime(fadeDuration);
        animators.add(fractionAnimator);
        animatorSet.playTogether(animators);
        animatorSet.addListener(this.listener);
        this.animator = animatorSet;
    }
}
