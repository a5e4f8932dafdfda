/*
 * Broadcast receiver that reads a table id and a seat number from any intent it gets. When the id
 * matches the table in the fragment's sidebar, it asks the fragment to sit at that seat.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class SeatBroadcastReceiver extends BroadcastReceiver {
    final TableFragment fragment;

    SeatBroadcastReceiver(TableFragment tableFragment) {
        super();
        this.fragment = tableFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        byte[] id = intent.getByteArrayExtra("id");
        TableIdCompanion companion = TableId.COMPANION;
        // An intent without an "id" byte array throws here.
        Intrinsics.checkExpressionValueIsNotNull(id, "id");
        if (Intrinsics.areEqual(TableIdCompanion.fromBytes(id), this.fragment.getSidebar().getId())) {
            // A missing seat extra gives -1, which is passed on unchanged.
            int seat = intent.getIntExtra("seat", -1);
            TableFragment.sitAt(this.fragment, seat);
        }
    }
}
