/*
 * Receiver that keeps ScreenGridController's grid-pick fields in step with the two actions it is
 * registered for while the sidebar is open: the select action sets pendingSelect and selectedCell,
 * and the finish action clears pendingSelect.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class GridActionReceiver extends BroadcastReceiver {
    final ScreenGridController owner;

    GridActionReceiver(ScreenGridController owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        String action = intent.getAction();
        // An intent without an action, or with any other action, changes nothing.
        if (action != null) {
            switch (action) {
                case "s.gr_c_fin":
                    owner.pendingSelect = false;
                    break;
                case "s.gr_c_sel":
                    owner.pendingSelect = true;
                    // A missing cell extra falls back to 0.
                    owner.selectedCell = intent.getIntExtra("cell", 0);
                    break;
                default:
                    break;
            }
        }
    }
}
