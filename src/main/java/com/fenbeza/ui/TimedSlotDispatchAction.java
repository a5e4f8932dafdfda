/*
 * Delivers a bet change to onBetChanged; GameEventDispatcher.dispatchTimed creates it.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class TimedSlotDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final int type;
    private final int index;
    private final long bet;

    @Override
    public final Object invoke(Object object) {
        GameEventDispatcher dispatcher = this.dispatcher;
        int type = this.type;
        int index = this.index;
        long bet = this.bet;
        TablePlayerListener listener = (TablePlayerListener) object;
        // dispatchTimed(seat, index, bet) stores the seat in type, and that value reaches the
        // listener's index parameter. For example, dispatchTimed(4, 1, 200) arrives as (owner, 4,
        // 1, 200).
        listener.onBetChanged(dispatcher.owner, type, index, bet);
        return Unit.INSTANCE;
    }

    TimedSlotDispatchAction(GameEventDispatcher dispatcher, int type, int index, long bet) {
        this.dispatcher = dispatcher;
        this.type = type;
        this.index = index;
        this.bet = bet;
    }
}
