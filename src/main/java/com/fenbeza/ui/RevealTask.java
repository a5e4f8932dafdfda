/*
 * Reveals one player's cards in two 250-long phases, as one task of a RevealGroup.
 * CardRotateEvaluator turns the cards from 0 to 90, RevealTaskStartListener writes the target
 * values when that phase ends, and CardFlipEvaluator turns them from -90 to 0 while applying the
 * open angles. When the set ends, RevealTaskListener calls cancel. onCancel then sets the final
 * values and transforms, runs the callback and completes the group once no task is unfinished.
 */
package com.fenbeza.ui;

import com.fenbeza.view.CardView;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class RevealTask extends OneShotTask {
    final com.fenbeza.ui.Animator2 animator;
    private final RevealGroup group;
    final PlayerCards playerCards;
    private final Runnable callback;
    private final AnimatorListenerAdapter2 listener;
    final byte[] targetValues;

    @Override
    public final void doWork() {
        this.animator.notifyStart();
    }

    @Override
    public final void onCancel() {
        // Whether the animation played through or was cut short, every card ends at its target
        // value with the open-angle transform.
        for (Iterator iterator = CollectionsKt.withIndex(this.playerCards).iterator(); iterator.hasNext();) {
            IndexedValue value = (IndexedValue) iterator.next();
            int index = value.getIndex();
            CardView card = (CardView) value.getValue();
            card.setCard(this.targetValues[index]);
            ViewUtils3.setTransform(card, 0.0f, 0.0f, this.playerCards.getOpenAngle(index), 0.0f, 239);
        }
        // The callback runs before the group completion check, so the group is still incomplete
        // while it runs.
        this.callback.run();
        RevealGroup group = this.group;
        ArrayList<RevealTask> pending = new ArrayList<>();
        for (RevealTask task : group.tasks) {
            if (!task.finished) {
                pending.add(task);
            }
        }
        if (pending.size() == 0) {
            group.complete();
        }
    }

    @Override
    public final void onStop() {
        // Unlike DealTask and MuckTask, no end notice is sent to the animator before cancelling.
        cancel();
    }

    /**
     * targetValues needs one entry per card, because it is indexed by card position here and in
     * RevealTaskStartListener.
     */
    public RevealTask(RevealGroup group, PlayerCards playerCards, byte[] targetValues, Runnable callback) {
        super();
        Intrinsics.checkParameterIsNotNull(group, "group");
        Intrinsics.checkParameterIsNotNull(playerCards, "playerCards");
        Intrinsics.checkParameterIsNotNull(targetValues, "targetValues");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.group = group;
        this.playerCards = playerCards;
        this.targetValues = targetValues;
        this.callback = callback;
        this.listener = new RevealTaskListener(this);
        AnimatorSet animatorSet = new AnimatorSet();
        com.fenbeza.ui.ValueAnimator2 rotAnimator = PropertyAnimator.ofObject(new CardRotateEvaluator(this), new Object[]{Float.valueOf(0.0f), Float.valueOf(1.0f)});
        Intrinsics.checkNotNullExpressionValue(rotAnimator, "ObjectAnimator.ofObject(evaluator, 0f, 1f)");
        Animator2 rotAnimation = rotAnimator;
        rotAnimation.setDuration(250L);
        // Card values change when the rotation ends, as the flip half begins.
        rotAnimation.addListener(new RevealTaskStartListener(this));
        // getOpenAngles() provides the final per-card angles for the flip phase.
        float[] toAngle = this.playerCards.getOpenAngles();
        Intrinsics.checkNotNullExpressionValue(toAngle, "playerCards.openAngles");
        Intrinsics.checkParameterIsNotNull(toAngle, "toAngle");
        com.fenbeza.ui.ValueAnimator2 flipAnimator = PropertyAnimator.ofObject(new CardFlipEvaluator(this, toAngle), new Object[]{Float.valueOf(0.0f), Float.valueOf(1.0f)});
        Intrinsics.checkNotNullExpressionValue(flipAnimator, "ObjectAnimator.ofObject(evaluator, 0f, 1f)");
        Animator2 flipAnimation = flipAnimator;
        flipAnimation.setDuration(250L);
        // Played in sequence, the whole reveal lasts 250 + 250 = 500.
        animatorSet.playSequentially(rotAnimation, flipAnimation);
        animatorSet.addListener(this.listener);
        this.animator = animatorSet;
    }
}
