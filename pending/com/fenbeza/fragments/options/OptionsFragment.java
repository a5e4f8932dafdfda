/*
 * Hosts the options screen: a ViewPager filled by OptionsPagerAdapter, with a PagerTabStrip
 * attached, that reopens on the tab last shown. onPause stores the current tab under the
 * OPTION_TAB preference and onCreateView reads it back, so both methods depend on that key. Back
 * presses start at most one dismiss animation, guarded by the closing flag.
 */
package com.fenbeza.fragments.options;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbeza.internal.BackPressHandler;
import com.fenbeza.internal.SessionState;
import com.fenbeza.internal.BaseFragment;
import com.fenbeza.internal.OptionsResumeAction;
import com.fenbeza.internal.OptionsDismissAction;
import com.fenbeza.ui.OptionsPagerAdapter;
import com.fenbeza.internal.DecorationLayout;
import com.fenbeza.ui.ViewUtils;
import com.fenbeza.platform.R;
import com.fenbeza.view.pagertabs.PagerTabStrip;

public class OptionsFragment extends BaseFragment implements BackPressHandler {
    @BindView(R.id.options_pager) public ViewPager viewPager;
    @BindView(R.id.options_root) public View contentRoot;

    /**
     * Set on the first back press that is handled, so further presses while the dismiss animation
     * runs start no second one.
     */
    private boolean closing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_options, container, false);
        ButterKnife.bind(this, view);

        final PagerTabStrip strip = ButterKnife.findById(view, R.id.options_tabstrip);

        this.viewPager.c();
        this.viewPager.setAdapter(new OptionsPagerAdapter(this.getChildFragmentManager(), this.app));
        strip.setViewPager(this.viewPager);

        // restore the last opened tab
        final int page = this.app.platform.preferences().getInt("OPTION_TAB", 0);
        // Page 0 is skipped because a freshly adapted pager already shows it; false jumps to the
        // page without a scroll animation.
        if (page != 0) viewPager.setCurrentItem(page, false);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // The tab saved here is read in onCreateView, so the next opening of the screen lands on
        // this tab.
        app.platform.preferences().putInt("OPTION_TAB", this.viewPager.getCurrentItem());

        final SessionState session = this.app.state.sessionState();
        // Leaving the screen drops any pending session action and marks the session inactive.
        session.pendingAction = null;
        session.active = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An OptionsResumeAction for this fragment is handed to ViewUtils.runOnLayout together
        // with contentRoot.
        ViewUtils.runOnLayout(this.contentRoot, OptionsResumeAction.create(this));
    }

    @Override
    public void onBackPressed() {
        if (this.isVisible() && !this.closing) {
            this.closing = true;
            DecorationLayout.animate(contentRoot, false, OptionsDismissAction.create(OptionsFragment.this));
        }
    }
}
