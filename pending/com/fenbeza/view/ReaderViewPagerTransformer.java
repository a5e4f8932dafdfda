/*
 * Sets per-page effects for a paging view from a page's position, chosen by the TransformType
 * passed in. FLOW only turns the page about its Y axis and returns; SLIDE_OVER, DEPTH and ZOOM
 * compute alpha, horizontal offset and scale for positions in their range and apply all four
 * values at the end. Outside that range they reset to alpha 1, offset 0, scale 1, so a reused page
 * keeps no earlier effect, and an unmatched type leaves the view as it is.
 */
package com.fenbeza.view;

import android.view.View;

import com.fenbeza.internal.ViewAlphaHelper;
import com.fenbeza.internal.ViewPageTransformer;

public final class ReaderViewPagerTransformer implements ViewPageTransformer
{
    private final ReaderViewPagerTransformer$TransformType transformType;
    
    public ReaderViewPagerTransformer(final ReaderViewPagerTransformer$TransformType transformType) {
        this.transformType = transformType;
    }
    
    @Override
    public final void transformPage(final View view, final float position) {
        // Scale stays 1 for SLIDE_OVER and only DEPTH and ZOOM change it.
        float scale = 1.0f;
        float alpha;
        float translationX;
        switch (this.transformType) {
            case FLOW:
                // Turns 20 degrees per unit of position, opposite in sign; position 0.5 gives -10.
                ViewAlphaHelper.setRotationY(view, -20.0f * position);
                return;
            case SLIDE_OVER:
                // Only a page strictly between -1 and 0 is changed.
                if (position < 0.0f && position > -1.0f) {
                    // Fades with distance but never below 0.35; -0.5 gives 0.5 and -0.8 gives
                    // 0.35.
                    alpha = Math.max(0.35f, 1.0f - Math.abs(position));
                    final int width = view.getWidth();
                    // Offset grows with distance: width 400 at -0.5 gives 200.
                    translationX = -width * position;
                    if (translationX > -width) {
                        break;
                    }
                    translationX = 0.0f;
                    break;
                }
                alpha = 1.0f;
                translationX = 0.0f;
                break;
            case DEPTH:
                // Only a page strictly between 0 and 1 is changed.
                if (position > 0.0f && position < 1.0f) {
                    alpha = 1.0f - position;
                    // Scale runs from 1 at 0 to 0.75 at 1; at 0.5 with width 400 this gives scale
                    // 0.875, alpha 0.5 and offset -200.
                    scale = (1.0f - Math.abs(position)) * 0.25f + 0.75f;
                    translationX = view.getWidth() * -position;
                    break;
                }
                alpha = 1.0f;
                translationX = 0.0f;
                break;
            case ZOOM:
                if (position >= -1.0f && position <= 1.0f) {
                    // Scale falls with distance but not below 0.85.
                    scale = Math.max(0.85f, 1.0f - Math.abs(position));
                    // 0.14999998f is 1 - 0.85 in float, mapping scale 0.85..1 to alpha 0.5..1;
                    // position 0.1 gives scale 0.9 and alpha about 0.67.
                    alpha = (scale - 0.85f) / 0.14999998f * 0.5f + 0.5f;
                    final float verticalMargin = view.getHeight() * (1.0f - scale) / 2.0f;
                    final float horizontalMargin = (1.0f - scale) * view.getWidth() / 2.0f;
                    // Pages on either side get mirrored offsets built from the margins the shrink
                    // leaves.
                    if (position < 0.0f) {
                        translationX = horizontalMargin - verticalMargin / 2.0f;
                        break;
                    }
                    translationX = -horizontalMargin + verticalMargin / 2.0f;
                    break;
                }
                alpha = 1.0f;
                translationX = 0.0f;
                break;
            default:
                return;
        }
        // Reached only by the three cases that break out of the switch.
        ViewAlphaHelper.setAlpha(view, alpha);
        ViewAlphaHelper.setTranslationX(view, translationX);
        ViewAlphaHelper.setScaleX(view, scale);
        ViewAlphaHelper.setScaleY(view, scale);
    }
}
