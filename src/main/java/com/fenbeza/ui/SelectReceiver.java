/*
 * Finishes the owning ScreenSelectListener on any broadcast it receives; that state's stop then
 * unregisters this receiver.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class SelectReceiver extends BroadcastReceiver {
    final ScreenSelectListener owner;

    SelectReceiver(ScreenSelectListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        owner.setState(ScreenState.FINISHED);
    }
}
