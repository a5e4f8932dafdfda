/*
 * One-shot receiver for ScreenOpenState: on the QuickStartTask broadcast it unregisters itself
 * from the local broadcast manager and then removes the owner's screen, which finishes that state.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;
import android.support.v4.content.LocalBroadcastManager;

public final class ScreenStartReceiver extends BroadcastReceiver {
    final ScreenOpenState owner;

    ScreenStartReceiver(ScreenOpenState owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // Unregistering first means a repeated broadcast does not run the removal again.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        ScreenOpenState.doRemove(this.owner);
    }
}
