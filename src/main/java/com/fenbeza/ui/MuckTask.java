/*
 * Animates one player's cards with a PlayerCardsFanAnimation and then leaves them at value 54, as
 * one task of a MuckGroup. The constructor builds the 1000-long animator, whose end reaches cancel
 * through MuckTaskListener. onCancel then sets the final card values, runs the callback and
 * completes the group once no task in it is unfinished.
 */
package com.fenbeza.ui;

import com.fenbeza.controller.table.cards.MuckTaskUiInvalidate;
import com.fenbeza.view.CardView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class MuckTask extends OneShotTask {
    public final MuckGroup group;
    private final Animator2 animator;
    private final Runnable callback;
    private final AnimatorListenerAdapter2 listenerAdapter;
    private final PlayerCards playerCards;

    @Override
    public final void doWork() {
        // The animation runs only when the player view's visibility is 0 and the first card is not
        // already 54; otherwise the task cancels at once and jumps straight to the final state.
        if (this.playerCards.getPlayer().getView().getVisibility() == 0 && this.playerCards.getCard(0).getCard() != 54) {
            this.animator.notifyStart();
        } else {
            cancel();
        }
    }

    @Override
    public final void onCancel() {
        for (CardView card : this.playerCards) {
            card.setCard((byte) 54);
            ViewUtils3.setTransform(card, 0.0f, 0.0f, 0.0f, 0.0f, 255);
        }
        this.callback.run();
        MuckGroup group = this.group;
        ArrayList<MuckTask> pending = new ArrayList<>();
        for (MuckTask task : group.tasks) {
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
        if (this.started) {
            this.animator.notifyEnd();
        }
        cancel();
    }

    public MuckTask(MuckGroup group, PlayerCards playerCards, Runnable callback) {
        super();
        Intrinsics.checkParameterIsNotNull(group, "group");
        Intrinsics.checkParameterIsNotNull(playerCards, "playerCards");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.group = group;
        this.playerCards = playerCards;
        this.callback = callback;
        this.listenerAdapter = new MuckTaskListener(this);
        int centrX = this.group.cardsDealer.tableView.getWidth() / 2;
        int centrY = this.group.cardsDealer.tableView.getHeight() / 2;
        // The target offset is twice the distance from the table centre to the view's top-left
        // corner. Example: a table width of 1000 gives centrX 500, so a view at left 100 gives x =
        // (100 - 500) * 2 = -800.
        float x = ((float) (this.playerCards.getPlayer().getView().getLeft() - centrX)) * 2.0f;
        float y = 2.0f * ((float) (this.playerCards.getPlayer().getView().getTop() - centrY));
        Function0 uiInvalidate = new MuckTaskUiInvalidate(this);
        com.fenbeza.ui.ValueAnimator2 animator = PropertyAnimator.ofObject(new PlayerCardsFanAnimation(this.playerCards, x, y, uiInvalidate), new Object[]{Float.valueOf(0.0f), Float.valueOf(1.0f)});
        Intrinsics.checkNotNullExpressionValue(animator, "ObjectAnimator.ofObject(evaluator, 0f, 1f)");
        this.animator = animator;
        ((com.fenbeza.ui.ValueAnimator2) this.animator).setTime(1000L);
        this.animator.addListener(this.listenerAdapter);
    }
}
