/*
 * Receiver for a TableScreenSwitch: on a broadcast it registers the engine listener on the
 * switcher's current fragment, finishes the owner state, then unregisters itself, so the listener
 * is in place before setState's stop runs.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchCompleteReceiver extends BroadcastReceiver {
    final TableScreenSwitch owner;

    SwitchCompleteReceiver(TableScreenSwitch owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        this.owner.switcher.getCurrentFragment().registerEngineListener();
        this.owner.setState(ScreenState.FINISHED);
        owner.switcher.engine.getBroadcastManager().unregisterReceiver(this);
    }
}
