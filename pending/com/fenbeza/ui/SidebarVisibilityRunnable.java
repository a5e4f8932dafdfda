package com.fenbeza.ui;

import com.fenbeza.fragments.SidebarFragment;

public final class SidebarVisibilityRunnable implements Runnable {
    final SidebarFragment fragment;

    @Override
    public final void run() {
        // Does nothing while the fragment is hidden or the account is not loaded.
        if (this.fragment.isVisible() && this.fragment.getEngine().account.isLoaded()) {
            // The add item shows only while the scheduler runs and the setting is enabled;
            // otherwise it is GONE (8).
            SidebarFragment.getAddGridItem(this.fragment).setVisibility((this.fragment.getEngine().scheduler.isRunning() && this.fragment.getEngine().account.getSettings().isEnabled()) ? 0 : 8);
        }
    }

    public SidebarVisibilityRunnable(SidebarFragment fragment) {
        this.fragment = fragment;
    }
}
