package com.fenbeza.ui;

import com.fenbeza.fragments.SidebarFragment;

public final class SidebarVisibilityRunnable implements Runnable {
    final SidebarFragment fragment;

    @Override
    public final void run() {
        // Does nothing while the fragment is hidden or no screen switcher is attached.
        if (this.fragment.isVisible() && this.fragment.getEngine().activity.getJoinService() != null) {
            // The add item shows only where screens show several tables at once (grid mode);
            // otherwise it is GONE (8).
            SidebarFragment.getAddGridItem(this.fragment).setVisibility(this.fragment.getEngine().environment.isGridMode() ? 0 : 8);
        }
    }

    public SidebarVisibilityRunnable(SidebarFragment fragment) {
        this.fragment = fragment;
    }
}
