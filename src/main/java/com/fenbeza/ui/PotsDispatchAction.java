/*
 * Delivers an int array of targets to onPotsChanged together with the owner table player.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PotsDispatchAction implements Function1 {

    private final GameEventDispatcher dispatcher;
    private final int[] targets;

    @Override
    public final Object invoke(Object object) {
        ((TablePlayerListener) object).onPotsChanged(this.dispatcher.owner, this.targets);
        // The array is passed by reference, not copied.
        return Unit.INSTANCE;
    }

    PotsDispatchAction(GameEventDispatcher dispatcher, int[] targets) {
        this.dispatcher = dispatcher;
        this.targets = targets;
    }
}
