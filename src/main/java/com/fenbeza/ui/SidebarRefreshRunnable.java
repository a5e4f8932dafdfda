/*
 * When run, asks the sidebar fragment to recompute its scroll arrow visibility, so the update can
 * be posted.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.SidebarFragment;

public final class SidebarRefreshRunnable implements Runnable {
    final SidebarFragment fragment;

    public SidebarRefreshRunnable(SidebarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SidebarFragment.updateArrowVisibility(this.fragment);
    }
}
