/*
 * Posted by LoadingFragment.chooseStartScreen for the update screen; like ShowInitialLogoRunnable
 * it shows the small banner, then anchors the connect animation on the small logo and starts it.
 */
package com.fenbeza.ui;

final class ShowUpdateLogoRunnable implements Runnable {
    private final LoadingFragment owner;

    ShowUpdateLogoRunnable(LoadingFragment owner) {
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
