/*
 * Replaces the accepted view in the sidebar items container with the held view at the same index.
 * Alternate layout animations are enabled around the swap, and the standard ones are restored
 * afterwards. The accepted view must currently be a child of that container.
 */
package com.fenbeza.ui;

import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.fragments.SidebarFragment;
import java.util.function.Consumer;

public final class SidebarItemReplacer<T> implements Consumer {
    final SidebarFragment fragment;
    final View view;

    public SidebarItemReplacer(SidebarFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void accept(Object o) {
        View it = (View) o;
        ViewUtils.enableAltLayoutAnimations((ViewGroup) SidebarFragment.getItemsContainer(this.fragment));
        // The index is taken before removal, so the new view lands exactly where the old one was.
        int addIndex = SidebarFragment.getItemsContainer(this.fragment).indexOfChild(it);
        SidebarFragment.getItemsContainer(this.fragment).removeViewAt(addIndex);
        SidebarFragment.getItemsContainer(this.fragment).addView(this.view, addIndex);
        ViewUtils.enableLayoutAnimations((ViewGroup) SidebarFragment.getItemsContainer(this.fragment));
    }
}
