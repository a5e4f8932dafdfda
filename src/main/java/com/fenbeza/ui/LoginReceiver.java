/*
 * Broadcast receiver that marks the owning spin tab as having a pending wait, whatever intent
 * arrives.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class LoginReceiver extends BroadcastReceiver {
    final SpinTabFragment owner;

 LoginReceiver(SpinTabFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Both arguments must be non-null, or these checks throw before the flag is set.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        this.owner.setHasPendingWait(true);
    }

}
