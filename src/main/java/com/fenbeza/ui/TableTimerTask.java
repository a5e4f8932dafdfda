/*
 * Connection listener that completes a pending seat reservation on login. If the fragment is
 * reserving, it clears that state, takes the sidebar's reserved seat, resets it to -1 and sits
 * there.
 */
package com.fenbeza.ui;

public final class TableTimerTask extends EmptyConnectionListener {
    final TableFragment fragment;

    TableTimerTask(TableFragment tableFragment) {
        super();
        this.fragment = tableFragment;
    }

    @Override
    public final void onLogin() {
        if (TableFragment.isReserving(this.fragment)) {
            TableFragment.clearReserving(this.fragment);
            int slot = this.fragment.getSidebar().reservedSeat;
            // Reset before sitAt so the reservation is used once; the saved slot is still passed
            // on.
            this.fragment.getSidebar().reservedSeat = -1;
            TableFragment.sitAt(this.fragment, slot);
        }
    }
}
