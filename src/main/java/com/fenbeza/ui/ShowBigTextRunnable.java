/*
 * Posted by LoadingFragment.showLogin when no CONTENT fragment exists. After resetting the banner
 * it hides the big logo, puts the big text one text height lower at zero alpha, animates it up and
 * in, then anchors and starts the connect fragment's animation on the big logo.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.intro.TopBannerFragment;

final class ShowBigTextRunnable implements Runnable {
    private final LoadingFragment owner;

    ShowBigTextRunnable(LoadingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LoadingFragment fragment = this.owner;
        TopBannerFragment banner = fragment.bannerFragment;
        banner.resetViews();
        banner.bigLogo.setVisibility(View.INVISIBLE);
        ViewProperties.setAlpha(banner.bigText, 0.0F);
        ViewProperties.setTranslationY(banner.bigText, banner.bigText.getHeight());
        banner.bigText.setVisibility(View.VISIBLE);
        PropertyAnimator.animate(banner.bigText).translationY(0.0F).alpha(1.0F);
        fragment.connectFragment.setAnchor(fragment.bannerFragment.bigLogo);
        fragment.connectFragment.startAnimation();
    }
}
