/*
 * Runnable that LoadingFragment.showLogin posts when a CONTENT fragment exists and the state is
 * not 6. It resets the banner views, runs the logo and text LogoTransitions with reverse set,
 * fading over 500 ms, and then removes every child of the banner's switcher.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.intro.TopBannerFragment;

final class HideBannerRunnable implements Runnable {
    private final LoadingFragment owner;

    HideBannerRunnable(LoadingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TopBannerFragment banner = this.owner.bannerFragment;
        banner.resetViews();
        LogoTransition logoTransition = new LogoTransition();
        logoTransition.source = banner.bigLogo;
        logoTransition.target = banner.smallLogo;
        logoTransition.fade = true;
        // reverse is the one setting that differs from the transitions in AnimateLogosRunnable.
        logoTransition.reverse = true;
        logoTransition.duration = 500L;
        logoTransition.start();
        LogoTransition textTransition = new LogoTransition();
        textTransition.source = banner.bigText;
        textTransition.target = banner.smallText;
        textTransition.fade = true;
        textTransition.reverse = true;
        textTransition.duration = 500L;
        textTransition.start();
        banner.switcher.removeAllViews();
    }
}
