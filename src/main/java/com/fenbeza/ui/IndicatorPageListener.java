/*
 * On each page change, stores the page as the indicator's selected dot and calls refresh to
 * invalidate the slider background.
 */
package com.fenbeza.ui;

public final class IndicatorPageListener implements PageChangeListener {

    private final SliderIndicator indicator;

    public IndicatorPageListener(SliderIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onPageChanged(int page) {
        indicator.selected = page;
        indicator.refresh();
    }
}
