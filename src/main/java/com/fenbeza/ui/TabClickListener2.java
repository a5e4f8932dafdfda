package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.view.pagertabs.PagerTabStrip;

/**
 * Selects the tab's page in the strip's pager when the tab is tapped.
 */
public final class TabClickListener2 implements View.OnClickListener {
    private final PagerTabStrip strip;
    private final int position;

    public TabClickListener2(PagerTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        strip.viewPager.setCurrentItem(position);
    }
}
