/*
 * Marks a pending wait change in session state, then announces it with a broadcast whose action is
 * that same key.
 */
package com.fenbeza.ui;

import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class LobbyBroadcasts {
    public static void broadcast(ScreenEngine engine) {
        Intrinsics.checkParameterIsNotNull(engine, "engine");
        // Stored before sending, so a receiver already finds the flag set.
        engine.session.state.put(SpinTabFragment.getWaitChangeKey(), true);
        engine.getBroadcastManager().sendBroadcast(new Intent(SpinTabFragment.getWaitChangeKey()));
    }

    private LobbyBroadcasts() {
    }

    public LobbyBroadcasts(byte marker) {
        this();
    }
}
