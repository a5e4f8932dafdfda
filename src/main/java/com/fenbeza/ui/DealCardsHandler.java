/*
 * Handles a packet of per-seat amounts. An empty slot array resets the table. Otherwise the hand
 * result is filled in and described, and each listed seat's stack grows by its amount. The table
 * stack and current bet are then set to zero and the description is queued as a system message.
 * Finally a notify task is scheduled on the host loop with a delay value of count × 1000. When the
 * table key has a primary, positive blind bets are also copied onto their seats.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.util.function.Supplier;

final class DealCardsHandler extends BaseHandler {
	@Override
	public final void handle(TablePlayer table, ByteDataPacket packet) {
		SlotArrayPacket cardsPacket = (SlotArrayPacket) packet;
		PlayerHand[] cardSlots = cardsPacket.slots;
		if (cardSlots.length == 0) {
			table.resetTable();
			return;
		}

		HandResult handResult = table.timer;
		int totalBlinds = cardsPacket.count;
		handResult.hands = cardSlots;
		handResult.ante = System.currentTimeMillis();
		// For example, a count of 3 gives a pot of 3000 and, below, a delay value of 3000.
		handResult.pot = totalBlinds * 1000;
		handResult.describer.describe(handResult);

		byte[] slots = new byte[cardSlots.length];
		long[] stackValues = new long[cardSlots.length];
		// Every slot's seat must exist. A missing seat throws IllegalStateException in the middle
		// of the loop, after earlier seats' stacks have already been increased.
		for (byte i = 0; i < cardSlots.length; i++) {
			slots[i] = cardSlots[i].seat;
			stackValues[i] = cardSlots[i].amount;

			long stackValue = stackValues[i];
			((PlayerState) table.getSeatOpt(slots[i]).orElseThrow((Supplier<IllegalStateException>)IllegalStateException::new)).addStack(stackValue);
		}
		table.stack = 0;
		table.currentBet = 0;
		table.setStage((byte) 5);
		table.pendingActions.addItem(SystemMessageFactory.systemMessage(table.timer.description));

		finishAction(table);
		table.setTurnSeatOnly(-1);

		LoopController loop = table.getGameHost().taskQueue;
		DelayedNotifyTask action = new DelayedNotifyTask(table);
		long jobCount = cardsPacket.count * 1000;
		Intrinsics.checkNotNullParameter(action, "action");
		synchronized (loop.loopThread.loopLock) {
			DelayedActionQueue delayedActions = loop.delayedActions;
			Intrinsics.checkNotNullParameter(action, "action");
			ArrayUtils.check(action);
			delayedActions.pending.add(new DelayedAction(action, jobCount));
			@SuppressWarnings("UnusedAssignment")
			Unit unused = Unit.INSTANCE;
		}

		if (table.tableKey.hasPrimary()) {
			PlayerSession session = (PlayerSession) table;
			OptionalChain.of(cardSlots).filter(HasPositiveValuePredicate.INSTANCE).forEach(new CardValueConsumer(session));
		}
	}
}
