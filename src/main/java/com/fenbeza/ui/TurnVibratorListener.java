/*
 * Game-event listener that drives a TurnVibrator. A table update restarts its CheckTimer and arms
 * it. A bet change, a turn for a seat other than the playing index, or seat value 2 disarms it.
 * Seat value 8 detaches this listener and the vibrator's loop action.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TurnVibratorListener extends EmptyGameEventListener {
    final TurnVibrator v;

    @Override
    public final void onTableUpdated ( TablePlayer table ) {
        Intrinsics.checkParameterIsNotNull( table, "table" );

        int secs;
        // Tables whose limit exceeds 15 get 10 seconds, others 4; a limit of 20 gives a timeout of
        // about 10,000 ms.
        if ( TableHelper.INSTANCE.getTableLimit( table ) > 15 ) secs = 10;
        else secs = 4;

        long time = System.currentTimeMillis() + secs * 1000;
        CheckTimer stopwatch = v.stopwatch;
        stopwatch.startTime = System.currentTimeMillis();
        // The target is measured from an earlier clock read, so the timeout comes out a few ms
        // under secs*1000; the clamp below applies only if the clock jumps forward past the whole
        // timeout between the two reads.
        stopwatch.timeoutMillis = time - stopwatch.startTime;
        stopwatch.running = true;
        if ( stopwatch.timeoutMillis < 0L ) stopwatch.timeoutMillis = 0L;
        v.armed = true;
    }

    @Override
    public final void onBetChanged ( TablePlayer table, int round, int seat, long bet ) {
        Intrinsics.checkParameterIsNotNull( table, "table" );

        if ( v.armed ) v.armed = false;
    }

    @Override
    public final void onTurnChanged ( TablePlayer table, int round, int seat, int turn ) {
        Intrinsics.checkParameterIsNotNull( table, "t" );

        if ( seat != table.getPlayingIndex() && v.armed ) v.armed = false;
    }

    @Override
    public final void onSeatChanged ( TablePlayer table, int seat ) {
        Intrinsics.checkParameterIsNotNull( table, "table" );

        // After detaching, the seat-2 check below still runs, but it cannot match value 8.
        if ( seat == 8 ) {
            table.removeListener( (TablePlayerListener) this );
            table.getGameHost().taskQueue.removeLoopAction( v.looper );
        }

        if ( seat == 2 ) v.armed = false;
    }

    TurnVibratorListener ( TurnVibrator vibrator ) {
        v = vibrator;
    }
}
