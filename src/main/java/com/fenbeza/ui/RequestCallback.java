/*
 * Callback for a tour request that, on success with a non-null tour, may open a spin screen and
 * may join the tour's table. request must be non-null even when an error is passed, because
 * checkParameterIsNotNull throws on null.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class RequestCallback implements Function3 {
    private final ScreenEngine engine;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        TableId request = (TableId) o;
        Tournament2 tournament = (Tournament2) o1;
        Exception error = (Exception) o2;
        Intrinsics.checkParameterIsNotNull(request, "request");
        if (error == null && tournament != null) {
            SpinInfo spin = tournament.getSpin();
            // Opens the spin screen of an all-checked MTT unless its spin is already running.
            if (tournament.isAllChecked() && tournament.isMtt() && (spin == null || spin.getRunningInfo() == null)) {
                engine.switchScreen(new ScreenInfo(4, tournament.getId()));
            }
            TimerState timer = tournament.getRegisteredOptions();
            // The join check is separate from the screen switch: an all-checked tour with a
            // positive timer is joined whether or not the screen changed, and its TableId pairs
            // the tour's primary id with that time.
            if (tournament.isAllChecked() && timer != null && timer.getTimeMillis() > 0) {
                TableId tableId = new TableId(tournament.getId().primaryId, timer.getTimeMillis(), false, false);
                TableJoinController controller = new TableJoinController(engine, tableId);
                controller.join();
            }
        }
        return Unit.INSTANCE;
    }

    public RequestCallback(ScreenEngine engine) {
        // A null engine fails here at construction rather than later in invoke.
        Intrinsics.checkParameterIsNotNull(engine, "engine");
        this.engine = engine;
    }
}
