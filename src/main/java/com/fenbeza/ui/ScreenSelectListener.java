/*
 * Screen state for a grid cell pick: start registers SelectReceiver for the finish action before
 * broadcasting the select action, so a reply cannot arrive unheard. GridActionReceiver turns the
 * select action into pick mode; stop unregisters SelectReceiver.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenSelectListener extends ScreenState {
    private final BroadcastReceiver receiver;

    /**
     * Sends the grid select broadcast and finishes when the grid select completes
     *
     * @param switcher [ScreenSwitcher]
     */
    public ScreenSelectListener(ScreenSwitcher switcher) {
        super(switcher);
        Intrinsics.checkParameterIsNotNull(switcher, "switcher");
        this.receiver = new SelectReceiver(this);
    }

    @Override
    protected final void start() {
        switcher.engine.getBroadcastManager().registerReceiver(receiver, new IntentFilter("s.gr_c_fin"));
        switcher.engine.getBroadcastManager().sendBroadcast(new Intent("s.gr_c_sel"));
    }

    @Override
    protected final void stop() {
        switcher.engine.getBroadcastManager().unregisterReceiver(receiver);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
