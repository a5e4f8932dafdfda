/*
 * Runnable that LoadingFragment.showContent posts when a content fragment already exists and the
 * state is not 8. It runs two LogoTransitions, big logo to small logo and big text to small text,
 * each fading over 500 ms.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.intro.TopBannerFragment;

final class AnimateLogosRunnable implements Runnable {
    private final LoadingFragment owner;

    AnimateLogosRunnable(LoadingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TopBannerFragment banner = this.owner.bannerFragment;
        banner.prepareTransition();
        // Running animations on both big views are cancelled first so they do not fight the new
        // transitions.
        ViewUtils2.cancelAnimations(banner.bigLogo);
        ViewUtils2.cancelAnimations(banner.bigText);
        LogoTransition logoTransition = new LogoTransition();
        logoTransition.source = banner.bigLogo;
        logoTransition.target = banner.smallLogo;
        logoTransition.fade = true;
        logoTransition.duration = 500L;
        logoTransition.start();
        LogoTransition textTransition = new LogoTransition();
        textTransition.source = banner.bigText;
        textTransition.target = banner.smallText;
        textTransition.fade = true;
        textTransition.duration = 500L;
        textTransition.start();
    }
}
