/*
 * Shared Consumer that calls animateOptionsButton(true) on a SidebarFragment. FocusOptionsTask
 * applies it when focus is not skipped.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.SidebarFragment;
import java.util.function.Consumer;

final class ShowSidebarBinder<T> implements Consumer {
    public static final ShowSidebarBinder INSTANCE = new ShowSidebarBinder();

    @Override
    public final void accept(Object fragment) {
        ((SidebarFragment) fragment).animateOptionsButton(true);
    }

    ShowSidebarBinder() {
    }

}
