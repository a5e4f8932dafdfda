package com.fenbeza.ui;

import android.support.v4.view.ViewPager;

import com.fenbeza.view.pagertabs.PagerTabStrip;

/**
 * Moves the strip's indicator with the pager and forwards every page event to the strip's
 * pagerHelper, when one is set.
 */
public final class TabStripPageListener implements ViewPager.OnPageChangeListener {
    final PagerTabStrip strip;

    /**
     * The byte argument is unused. It only selects this public constructor.
     */
    public TabStripPageListener(PagerTabStrip strip, byte ignored) {
        this.strip = strip;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        PagerTabStrip.setSelectedIndex(strip, position);
        PagerTabStrip.setSelectionOffset(strip, positionOffset);
        strip.invalidate();
        if (strip.pagerHelper != null) {
            strip.pagerHelper.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        PagerTabStrip.setSelectedIndex(strip, position);
        PagerTabStrip.updateTabStates(strip);
        if (strip.pagerHelper != null) {
            strip.pagerHelper.onPageSelected(position);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (strip.pagerHelper != null) {
            strip.pagerHelper.onPageScrollStateChanged(state);
        }
    }
}
