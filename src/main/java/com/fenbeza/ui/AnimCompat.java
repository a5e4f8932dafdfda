package com.fenbeza.ui;

import android.view.View;

import com.nineoldandroids.view.animation.AnimatorProxy;

/**
 * Reads a view's transform where the platform lacks view properties (below API 11): there
 * NineOldAndroids' AnimatorProxy holds them, and useCompat (also needsProxy) is true.
 */
public final class AnimCompat {

    public static final boolean useCompat = AnimatorProxy.NEEDS_PROXY;

    public static final boolean needsProxy = AnimatorProxy.NEEDS_PROXY;

    public final float scaleX;

    public final float alpha;

    private AnimCompat(AnimatorProxy proxy) {

        this.scaleX = proxy.getScaleX();
        this.alpha = proxy.getAlpha();
    }

    public static AnimCompat wrap(View view) {

        return new AnimCompat(AnimatorProxy.wrap(view));
    }
}
