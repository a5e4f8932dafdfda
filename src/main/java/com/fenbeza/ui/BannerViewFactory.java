/*
 * Supplies the views for the top banner's ViewSwitcher, alternating between two banner layouts and
 * filling each one with its text before returning it.
 */
package com.fenbeza.ui;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fenbeza.fragments.intro.TopBannerFragment;
import com.fenbeza.platform.R;

public final class BannerViewFactory implements ViewSwitcher.ViewFactory {

    final TopBannerFragment fragment;
    int[] layouts;
    /**
     * Which layout the next makeView call inflates; it wraps through layouts, so calls go 0, 1, 0,
     * 1.
     */
    int index;

    public BannerViewFactory(TopBannerFragment fragment) {
        this.fragment = fragment;
        this.layouts = new int[] {R.layout.loading_banner_deposits, R.layout.loading_banner_freerolls};
    }

    @Override
    public final View makeView() {
        int layout = this.layouts[this.index];
        // The switcher is passed for layout params but the view is not attached, because the
        // ViewSwitcher adds the returned view itself.
        View view = LayoutInflater.from(this.fragment.getContext()).inflate(layout, this.fragment.switcher, false);
        if (this.index == 0) {
            ((TextView) view.findViewById(R.id.loading_banner_dep_players_online)).setText(
                    TopBannerFragment.getPlayersOnlineText(this.fragment));
        } else {
            ((TextView) view.findViewById(R.id.loading_banner_fr_caption)).setText(
                    Html.fromHtml(this.fragment.getString(R.string.loading_banner_freeroll_caption)));
        }
        // With two layouts, index 0 becomes 1, then 1 becomes 2 % 2 = 0.
        this.index = (this.index + 1) % this.layouts.length;
        return view;
    }
}
