/*
 * When run, appends the held view at the end of the sidebar fragment's items container, so the
 * insertion can be posted for later.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.SidebarFragment;

public final class SidebarAddViewRunnable implements Runnable {
    final SidebarFragment fragment;
    final View view;

    public SidebarAddViewRunnable(SidebarFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        SidebarFragment.getItemsContainer(this.fragment).addView(this.view);
    }
}
