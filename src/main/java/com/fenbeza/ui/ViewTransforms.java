package com.fenbeza.ui;

import android.view.View;

/**
 * Sets a card view's scale, rotation and alpha in one call. The rotation is the card's fan offset
 * (see PlayerCards and CardFractionEvaluator).
 */
public final class ViewTransforms {

    public static void apply(View view, float scaleX, float scaleY, float rotation, float alpha) {
        AlphaUtils.setScaleX(view, scaleX);
        AlphaUtils.setScaleY(view, scaleY);
        AlphaUtils.setTranslation(view, rotation);
        AlphaUtils.setAlpha(view, alpha);
    }
}
