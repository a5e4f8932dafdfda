package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenbeza.ui.epy;

public final class SeatBroadcastReceiver extends BroadcastReceiver {
    final TableFragment fragment;

    SeatBroadcastReceiver(TableFragment tableFragment) {
        super();
        this.fragment = tableFragment;
    }

    /**
     * Broadcasts for other tables are ignored.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        epy.b(context, "context");
        epy.b(intent, "intent");
        byte[] id = intent.getByteArrayExtra("id");
        TableIdCompanion companion = TableId.COMPANION;
        epy.a(id, "id");
        if (epy.a(TableIdCompanion.fromBytes(id), this.fragment.getSidebar().getId())) {
            // A missing seat extra arrives as -1 and is still passed to sitAt.
            int seat = intent.getIntExtra("seat", -1);
            TableFragment.sitAt(this.fragment, seat);
        }
    }
}
