/*
 * Receiver that ScreenTransition registers for the local "s.destroy" broadcast. Any intent it
 * receives sets the owning transition's state to 2; the intent's contents are ignored.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenReceiver extends BroadcastReceiver {
    final ScreenTransition owner;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        this.owner.setState(2);
    }

    public ScreenReceiver(ScreenTransition transition) {


        super();
        this.owner = transition;
    }
}
