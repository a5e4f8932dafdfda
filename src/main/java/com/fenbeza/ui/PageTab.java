/*
 * Tab label pair whose fields are fixed at construction; either may be null, and TabPagerAdapter
 * then returns null for it.
 */
package com.fenbeza.ui;

final class PageTab {
    final String title;
    final String subtitle;
    PageTab(String title, String subtitle) {
        this.title    = title;
        this.subtitle = subtitle;
    }
}
