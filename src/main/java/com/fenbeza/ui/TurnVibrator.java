/*
 * Holds the state for one table's turn reminder: a CheckTimer, an armed flag, a replaceable action
 * and the environment's SmsSoundReceiver. The constructor registers a TurnVibratorLooper as a loop
 * action on the game host's task queue. It also creates the TurnVibratorListener whose callbacks
 * restart the timer, set and clear armed, and later remove that loop action.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TurnVibrator {
    public boolean armed;
    public Runnable action;

    public final CheckTimer stopwatch;
    public final TablePlayer table;
    public final TurnVibratorListener listener;
    public final SmsSoundReceiver receiver;
    final Function0<Unit> looper;

    public TurnVibrator ( TablePlayer table ) {
        Intrinsics.checkParameterIsNotNull( table, "table" );

        this.table = table;
        stopwatch = new CheckTimer();

        SmsSoundReceiver soundReceiver = this.table.gameHost.environment.getHost();
        Intrinsics.checkExpressionValueIsNotNull( soundReceiver, "table.engine.environment.device" );
        receiver = soundReceiver;
        // Kept in a field because TurnVibratorListener removes this same instance from the task
        // queue.
        looper = new TurnVibratorLooper( this );
        this.table.getGameHost().taskQueue.addLoopAction( looper );
        listener = new TurnVibratorListener( this );
    }

    public final void setAction ( Runnable action ) {
        Intrinsics.checkParameterIsNotNull( action, "action" );

        this.action = action;
    }
}
