/*
 * Routes sidebar view events for one SidebarHolder to the ToastManager singleton, always keyed by
 * the holder's marker. A press hides the view and cancels the holder's toast record, and a
 * selected position resumes or pauses it.
 */
package com.fenbeza.ui;

import android.view.View;

final class SidebarHideListener implements ViewListener {
    final SidebarHolder holder;

    SidebarHideListener(SidebarHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onViewPressed(View view) {
        view.setVisibility(View.GONE);
        ToastManager toastManager = ToastManager.getInstance();
        ToastMarker marker = holder.marker;
        // cancel whichever record, current or next, belongs to this holder
        synchronized (toastManager.lock) {
            // The manager's lock keeps current and next from changing between the check and the
            // cancel; current is tested first, so at most one record is cancelled per press.
            if (toastManager.isCurrent(marker)) {
                toastManager.cancel(toastManager.current);
            } else if (toastManager.isNext(marker)) {
                toastManager.cancel(toastManager.next);
            }
        }
    }

    @Override
    public final void onPositionSelected(int selected) {
        // Position 0 resumes, 1 and 2 pause, and any other value leaves the toast untouched.
        switch (selected) {
            case 0:
                ToastManager.getInstance().resume(holder.marker);
                break;

            case 1:
            case 2:
                ToastManager.getInstance().pause(holder.marker);
                break;

            default:
                break;
        }
    }
}
