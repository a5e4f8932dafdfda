package com.fenbeza.ui;

import com.fenbeza.view.pagertabs.PagerTabStrip;

/**
 * Runs once the strip is laid out: takes the pager's current page as the selection and marks
 * the tabs.
 */
public final class TabStripLayoutTask implements Runnable {
    private final PagerTabStrip strip;

    public TabStripLayoutTask(PagerTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public final void run() {
        PagerTabStrip.setSelectedIndex(strip, strip.viewPager.getCurrentItem());
        PagerTabStrip.updateTabStates(strip);
        strip.invalidate();
    }
}
