/*
 * Relays drawer events to a SidebarHolder: opening goes to the holder's sidebar panel, and closing
 * goes to the holder itself.
 */
package com.fenbeza.ui;

import android.view.View;

final class ViewStateListener extends DrawerStateListener {
    final SidebarHolder holder;

    @Override
    public final void onOpened(View drawerView) {
        this.holder.sidebarPanel.onSidebarOpened();
    }

    @Override
    public final void onClosed(View drawerView) {
        this.holder.onSidebarClosed();
    }

    ViewStateListener(SidebarHolder sidebarHolder) {
        this.holder = sidebarHolder;
    }
}
