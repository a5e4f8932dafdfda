package com.fenbeza.ui;

/**
 * The portal screen as its session sees it: tab refreshes named by the "refresh-title" header,
 * and the page-info views a page hides once its view is built.
 */
public interface PortalTabListener {

    void onTabSelected(int tab);

    void setVisibility(int visibility);
}
