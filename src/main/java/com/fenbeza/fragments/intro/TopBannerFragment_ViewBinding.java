/*
 * Binds TopBannerFragment's seven views by id from the inflated layout and clears them on unbind.
 * findRequiredView fails on a missing id, and the quoted field name appears in the error, while
 * the switcher alone is also checked against the ViewSwitcher type.
 */
package com.fenbeza.fragments.intro;

import android.view.View;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;

import com.fenbeza.platform.R;
import butterknife.internal.Utils;

public class TopBannerFragment_ViewBinding implements Unbinder {
    private TopBannerFragment target;

    public TopBannerFragment_ViewBinding(TopBannerFragment target, View source) {
        this.target = target;

        target.smallLogo = Utils.findRequiredView(source, R.id.loading_banner_small_logo, "field 'smallLogo'");
        target.smallText = Utils.findRequiredView(source, R.id.loading_banner_small_text, "field 'smallText'");
        target.smallGroup = Utils.findRequiredView(source, R.id.loading_banner_small_group, "field 'smallGroup'");
        target.bigLogo = Utils.findRequiredView(source, R.id.loading_banner_top_logo, "field 'bigLogo'");
        target.bigText = Utils.findRequiredView(source, R.id.loading_banner_top_text, "field 'bigText'");
        target.bigGroup = Utils.findRequiredView(source, R.id.loading_banner_logo_group, "field 'bigGroup'");
        target.switcher = Utils.findRequiredViewAsType(source, R.id.loading_banner_vs, "field 'switcher'", ViewSwitcher.class);
    }

    public void unbind() {
        TopBannerFragment target = this.target;
        // Unbinding works once only: target is nulled here, so a second call throws.
        if (target == null) throw new IllegalStateException("View already unbound");
        this.target = null;

        target.smallLogo = null;
        target.smallText = null;
        target.smallGroup = null;
        target.bigLogo = null;
        target.bigText = null;
        target.bigGroup = null;
        target.switcher = null;
    }
}
