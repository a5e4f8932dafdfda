/*
 * Game event listener for the table fragment that overrides a few callbacks of an empty base
 * listener. Most events redraw the table, show the fade fragment or tell the fragment the chat
 * changed. A round end either redraws or shows a timed waiting toast. A seat change with slot 2
 * sets a flag that suppresses the next such toast.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.R;
import kotlin.jvm.internal.Intrinsics;

public class TableEventListener extends EmptyGameEventListener {
    /**
     * Set by onSeatChanged for slot 2; read and cleared by onRoundEnded.
     */
    private boolean skipWaitMessage;
    final TableFragment fragment;

    public TableEventListener(TableFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onBlindsPosted(TablePlayer table) {
        Intrinsics.checkParameterIsNotNull(table, "table");
        this.fragment.showFadeFragment();
    }

    @Override
    public final void onRoundEnded(TablePlayer t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        String logTag = this.fragment.logTag;
        // Stage 0 redraws and leaves the flag as it is. Any other stage may show the toast and
        // always resets the flag.
        if (this.fragment.getSidebar().getStage() == 0) {
            this.fragment.redrawTable();
        } else {
            // Example: a seat change with slot 2 and then a round end at stage 1 shows no toast
            // and clears the flag; a second round end at stage 1 shows it.
            if (!this.skipWaitMessage) {
                // The toast is shown for 2000 milliseconds.
                this.fragment.getEngine().activity.getToaster().showResource(R.string.table_wait_next_hand, 2000L);
            }
            this.skipWaitMessage = false;
        }
    }

    /**
     * Not final, so a subclass may override it.
     */
    @Override
    public void onSeatChanged(TablePlayer table, int slot) {
        Intrinsics.checkParameterIsNotNull(table, "table");
        // Slot 2 only marks the next toast to skip; every other slot redraws at once.
        if (slot == 2) {
            this.skipWaitMessage = true;
        } else {
            this.fragment.redrawTable();
        }
    }

    @Override
    public final void onSeatAllIn(TablePlayer table, int slot) {
        Intrinsics.checkParameterIsNotNull(table, "table");
        TableFragment.onChatChanged(this.fragment);
    }

    @Override
    public final void onSeatWaiting(TablePlayer table) {
        Intrinsics.checkParameterIsNotNull(table, "table");
        this.fragment.redrawTable();
        TableFragment.onChatChanged(this.fragment);
    }

    @Override
    public final void onChatChanged(TablePlayer table, WaitingQueueResponse response) {
        Intrinsics.checkParameterIsNotNull(table, "table");
        Intrinsics.checkParameterIsNotNull(response, "response");
        // Only a failed response acts here; a successful one changes nothing.
        if (response.hasError()) {
            TableFragment tableFragment = this.fragment;
            String errorText = response.getErrorText();
            Intrinsics.checkExpressionValueIsNotNull(errorText, "response.errorText");
            // Passes the response's show-deposit flag along with the error text.
            tableFragment.showError(errorText, response.isShowDeposit());
        }
    }
}
