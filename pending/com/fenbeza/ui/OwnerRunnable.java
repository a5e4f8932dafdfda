/*
 * Runnable that passes the stored table preview to the spin tab's tour-changed handler through
 * SpinTabFragment's static accessor.
 */
package com.fenbeza.ui;

final class OwnerRunnable implements Runnable {
    final SpinTabFragment owner;
    final TablePreview data;
    OwnerRunnable(SpinTabFragment owner, TablePreview data) {
        super();

        this.owner = owner;
        this.data = data;

    }

    @Override
    public final void run() {
        SpinTabFragment.access$onTourChanged(this.owner, this.data);
    }

}
