package com.fenbeza.ui;

import android.content.Context;
import android.support.customtabs.CustomTabsIntent;

import com.fenbeza.platform.R;

/**
 * Builds the browser tab that a portal link opens in: the tab slides in from the right over the
 * app, and slides back out to the right when closed.
 */
public final class BrowserTabBuilder {
    private final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

    public final BrowserTabBuilder setEnterStyle(Context context) {
        this.builder.setStartAnimations(context, R.anim.portal_slide_from_right, R.anim.slide_left);
        return this;
    }

    public final BrowserTabBuilder setExitStyle(Context context) {
        this.builder.setExitAnimations(context, R.anim.slide_from_left_n, R.anim.portal_slide_right);
        return this;
    }

    public final CustomTabsIntent build() {
        return this.builder.build();
    }
}
