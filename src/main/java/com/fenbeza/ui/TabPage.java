/*
 * Pairs a tab's labels with its page view, which is assigned after construction and read by
 * TabPagerAdapter.
 */
package com.fenbeza.ui;

import android.view.View;

final class TabPage {
    View view;
    final PageTab tab;

    TabPage(PageTab tab) {
        this.tab = tab;
    }
}
