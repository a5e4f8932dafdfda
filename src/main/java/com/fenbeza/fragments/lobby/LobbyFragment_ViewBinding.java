/*
 * Binds LobbyFragment's root, pager and filter button by id, and attaches a
 * FilterButtonClickListener to the button. That listener gets both this binding and the fragment.
 * unbind nulls the three fields and detaches the listener, and a second call throws.
 */
package com.fenbeza.fragments.lobby;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenbeza.platform.R;
import com.fenbeza.ui.FilterButtonClickListener;
import butterknife.internal.Utils;

public final class LobbyFragment_ViewBinding implements Unbinder {
    private LobbyFragment target;
    private View filterButtonView;

    public LobbyFragment_ViewBinding(final LobbyFragment target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.lobby_root, "field 'rootView'", FrameLayout.class);

        View filterButtonView = Utils.findRequiredView(source, R.id.lobby_show_filter_button, "field 'showFilterButton' and method 'onShowFilterButtonClick'");
        target.showFilterButton = Utils.castView(filterButtonView, R.id.lobby_show_filter_button, "field 'showFilterButton'", ImageView.class);
        this.filterButtonView = filterButtonView;
        // The listener receives both this binding and the fragment.
        filterButtonView.setOnClickListener(new FilterButtonClickListener(this, target));

        target.pager = Utils.findRequiredViewAsType(source, R.id.lobby_pager, "field 'pager'", ViewPager.class);
    }

    public void unbind() {
        LobbyFragment target = this.target;
        if (target == null) throw new IllegalStateException("View already unbound");
        this.target = null;

        target.rootView = null;
        target.showFilterButton = null;
        target.pager = null;

        // The button view is kept in this binding, so its listener can be removed after the
        // fragment's fields are cleared.
        this.filterButtonView.setOnClickListener(null);
        this.filterButtonView = null;
    }
}
