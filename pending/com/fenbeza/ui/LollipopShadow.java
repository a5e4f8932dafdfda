/*
 * Supplies a view's shadow on API 21 and later, where the platform draws it from the view's
 * elevation, so isCustomDrawn reports false and setState and onReset do nothing. When shadowHelper
 * is enabled, setBounds installs backgroundDrawable inset by the given rect, and getPadding
 * derives padding from elevation plus offset through ShadowMath. When it is disabled, the plain
 * background is installed and padding is zero.
 */
package com.fenbeza.ui;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class LollipopShadow extends ScaleFadeTransition {

    private InsetDrawable shadow;

    public LollipopShadow(ViewGroupHost host, ShadowParams params, ViewModelHost viewModel) {
        super(host, params, viewModel);
    }

    @Override
    void setBounds(final Rect bounds) {
        if (shadowHelper.isEnabled()) {
            // The rect's four edges are used as inset amounts, not as coordinates: each side of
            // backgroundDrawable is pulled in by that many pixels.
            shadow = new InsetDrawable(backgroundDrawable, bounds.left, bounds.top, bounds.right, bounds.bottom);
            shadowHelper.setBackground(shadow);
        } else {
            shadowHelper.setBackground(backgroundDrawable);
        }
    }

    @Override
    void setState(int[] stateSet) {

    }

    @Override
    void onReset() {
        // no-op
    }

    @Override
    boolean isCustomDrawn() {
        return false;
    }

    @Override
    void getPadding(Rect result) {
        if (shadowHelper.isEnabled()) {
            float radius = shadowHelper.getRadius();
            // The offsets are rounded up so the padding is never smaller than the shadow's reach;
            // for example, an X offset of 2.1 gives 3 px on the left and right.
            float depth = view.getElevation() + offset;
            int x = (int) Math.ceil(ShadowMath.getOffsetX(depth, radius, false));
            int y = (int) Math.ceil(ShadowMath.getOffsetY(depth, radius, false));
            result.set(x, y, x, y);
        } else {
            result.set(0, 0, 0, 0);
        }
    }
}
