/*
 * Callback run once a tab bar block has been fully parsed.
 */
package com.fenbeza.ui;

interface TabBarListener {
    void onTabBarParsed(TabBarParser parser) throws Throwable;
}
