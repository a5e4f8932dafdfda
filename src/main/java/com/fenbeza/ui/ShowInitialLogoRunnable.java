/*
 * Posted by LoadingFragment.showContent when no content fragment is set: shows the small banner,
 * then anchors the connect fragment's animation on the small logo and starts it.
 */
package com.fenbeza.ui;

final class ShowInitialLogoRunnable implements Runnable {
    private final LoadingFragment owner;

    ShowInitialLogoRunnable(LoadingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LoadingFragment fragment = this.owner;
        fragment.bannerFragment.showSmallBanner();
        fragment.connectFragment.setAnchor(fragment.bannerFragment.smallLogo);
        fragment.connectFragment.startAnimation();
    }
}
