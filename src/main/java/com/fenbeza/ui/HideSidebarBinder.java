/*
 * Shared Consumer that calls animateOptionsButton(false) on a SidebarFragment; ShowSidebarBinder
 * passes true.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.SidebarFragment;
import java.util.function.Consumer;

public final class HideSidebarBinder<T> implements Consumer {
    public static final HideSidebarBinder INSTANCE = new HideSidebarBinder();

    @Override
    public final void accept(Object fragment) {
        ((SidebarFragment) fragment).animateOptionsButton(false);
    }

    HideSidebarBinder() {
    }

}
