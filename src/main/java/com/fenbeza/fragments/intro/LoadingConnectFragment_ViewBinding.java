/*
 * Fills LoadingConnectFragment's four view fields by id when ButterKnife binds it, and clears them
 * on unbind. The Utils lookups throw when a required view is missing, naming the field from the
 * description string.
 */
package com.fenbeza.fragments.intro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenbeza.platform.R;
import butterknife.internal.Utils;

public class LoadingConnectFragment_ViewBinding implements Unbinder {
    private LoadingConnectFragment target;

    public LoadingConnectFragment_ViewBinding(LoadingConnectFragment target, View source) {
        this.target = target;

        target.logo = Utils.findRequiredView(source, R.id.loading_center_logo, "field 'logo'");
        target.bottomBar = Utils.findRequiredView(source, R.id.loading_bottom_connect_bar, "field 'bottomBar'");
        // The typed lookup also checks that the view is a TextView before assigning it.
        target.connectText = Utils.findRequiredViewAsType(source, R.id.loading_bottom_connect_text, "field 'connectText'", TextView.class);
        target.hostText = Utils.findRequiredViewAsType(source, R.id.loading_bottom_connect_text_right, "field 'hostText'", TextView.class);
    }

    public void unbind() {
        LoadingConnectFragment target = this.target;
        // target is cleared on the first call, so any second unbind fails with this exception.
        if (target == null) throw new IllegalStateException("View already unbound");
        this.target = null;

        target.logo = null;
        target.bottomBar = null;
        target.connectText = null;
        target.hostText = null;
    }
}
