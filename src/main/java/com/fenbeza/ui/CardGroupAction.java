/*
 * A blocking action that reveals a player's cards through the table's card task queue. Reveals are
 * batched: the task joins the last queued reveal group while that group is still incomplete, and
 * otherwise a new group is enqueued. The action finishes only when the queued task runs the
 * CallbackRunner, which calls the callback before calling finish.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CardGroupAction extends PlayerAction {
	private final byte[] cardValues;
	final Runnable callback;

	public CardGroupAction(PlayerView playerView, byte[] cardValues, Runnable callback) {
		super(playerView, true);
		Intrinsics.checkNotNullParameter(playerView, "playerView");
		Intrinsics.checkNotNullParameter(cardValues, "cardValues");
		Intrinsics.checkNotNullParameter(callback, "callback");
		this.cardValues = cardValues;
		this.callback = callback;
	}

	@Override
	public final void execute() {
		CardTaskQueue cq = this.view.getTable().getCardQueue();
		PlayerCards pc = this.view.getCards();
		Intrinsics.checkNotNullExpressionValue(pc, "playerView.cards");
		byte[] values = this.cardValues;
		Runnable cb = new CallbackRunner(this);
		Intrinsics.checkNotNullParameter(pc, "playerCards");
		Intrinsics.checkNotNullParameter(values, "targetValues");
		Intrinsics.checkNotNullParameter(cb, "callback");
		// Adding a group while the queue is flushing throws instead of queuing.
		if (cq.flushing)
			throw new IllegalStateException("cant add group during cancelation");
		if (cq.tasks.isEmpty()) {
			RevealGroup group = new RevealGroup(cq);
			group.addTask(pc, values, cb);
			cq.enqueue((TaskGroup) group);
		} else {
			TaskGroup group = CollectionsKt.last(cq.tasks);
			// A group that has completed, or one of a different type, cannot take the task, so a
			// new reveal group is started.
			if (group.completed || !(group instanceof RevealGroup)) {
				group = new RevealGroup(cq);
				((RevealGroup) group).addTask(pc, values, cb);
				cq.enqueue(group);
			} else {
				((RevealGroup) group).addTask(pc, values, cb);
			}
		}
	}
}
