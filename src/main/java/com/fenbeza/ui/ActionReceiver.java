/*
 * One-shot broadcast receiver: on the first intent it runs the stored action, then unregisters
 * itself from the engine's broadcast manager.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ActionReceiver extends BroadcastReceiver {
final BaseLobbyTabFragment owner;
    final Runnable action;
    ActionReceiver(BaseLobbyTabFragment owner, Runnable action) {
        super()
        ;
        this.owner = owner;
        this.action = action;

    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The action runs before unregistering, so an exception from it leaves the receiver
        // registered.
        this.action.run();
        this.owner.getEngine().getBroadcastManager().unregisterReceiver((BroadcastReceiver) this);
    }

}
