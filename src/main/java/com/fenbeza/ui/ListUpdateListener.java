/*
 * On each offset change, fetches the host page's blind levels and passes them with the new min and
 * max to RingGamesFilterPage.getMinBlindLevel.
 */
package com.fenbeza.ui;

final class ListUpdateListener implements OffsetListener{
    final RingGamesFilterPage host;

    @Override
    public final void onOffsetChanged(int min, int max) {
        RingGamesFilterPage page = this.host;
        Stakes[] levels = RingGamesFilterPage
            .getBlindLevels(this.host);
        // A null level array fails here with NullPointerException instead of reaching
        // getMinBlindLevel.
        if (levels == null) throw new NullPointerException();
        RingGamesFilterPage.getMinBlindLevel(page, levels, min,
            max);
    }

    ListUpdateListener(RingGamesFilterPage page) {
        this.host = page;
    }
}
