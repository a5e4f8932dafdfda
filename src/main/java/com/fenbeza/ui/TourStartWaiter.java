/*
 * Waits for a tournament to start and then calls onTourStarted with itself. The constructor
 * rejects a tournament for which isMtt is false or that has no spin info. If the spin already has
 * running info, it calls back at once. Otherwise it attaches TourStateListener and adds an update
 * loop to the engine's task queue. stop removes both, and TourStateListener calls it when the
 * tournament is no longer registered.
 */
package com.fenbeza.ui;

import com.fenbeza.controller.lobby.UpdateLoopAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TourStartWaiter {
    public int attempts;
    public final ScreenEngine engine;
    public final Tournament2 tournament;
    final Function1<TourStartWaiter, Unit> onTourStarted;

    public final CheckTimer timer;
    private final TournamentListener2 tourListener;
    private final Function0<Unit> updateLoop;

    public TourStartWaiter(ScreenEngine engine, Tournament2 tournament, Function1<? super TourStartWaiter, Unit> onTourStarted) throws Throwable {
        Intrinsics.checkParameterIsNotNull(engine, "engine");
        Intrinsics.checkParameterIsNotNull(tournament, "tournament");
        Intrinsics.checkParameterIsNotNull(onTourStarted, "onTourStarted");
        this.engine = engine;
        this.tournament = tournament;
        this.onTourStarted = (Function1<TourStartWaiter, Unit>) onTourStarted;
        this.timer = new CheckTimer(2000L);
        this.tourListener = new TourStateListener(this);
        this.updateLoop = (Function0<Unit>) new UpdateLoopAction(this);

        if (!this.tournament.isMtt()) {
            throw new IllegalArgumentException();
        }

        SpinInfo spin = this.tournament.getSpin();

        if (spin == null) {
            throw new IllegalStateException();
        }

        // When the start is already known, nothing is attached or looped, so stop has nothing of
        // its own to remove.
        if (spin.hasRunningInfo()) {
            this.onTourStarted.invoke(this);
        } else {
            this.tournament.attach(this.tourListener);
            this.engine.taskQueue.addLoopAction(this.updateLoop);
        }
    }

    /**
     * Removes the update loop from the engine task queue and the listener from the tournament.
     */
    public final void stop() {
        this.tournament.removeListener(this.tourListener);
        this.engine.taskQueue.removeLoopAction(this.updateLoop);
    }
}
