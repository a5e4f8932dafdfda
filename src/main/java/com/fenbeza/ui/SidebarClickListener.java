/*
 * Forwards each click on a sidebar item view to SidebarFragment.onItemClick. The clicked view is
 * asserted non-null first, which throws IllegalStateException otherwise.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.SidebarFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SidebarClickListener implements View.OnClickListener {
    final SidebarFragment fragment;

    public SidebarClickListener(SidebarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SidebarFragment sidebarFragment = this.fragment;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        SidebarFragment.onItemClick(sidebarFragment, it);
    }
}
