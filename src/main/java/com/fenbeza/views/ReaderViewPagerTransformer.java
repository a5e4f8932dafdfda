package com.fenbeza.views;

import android.view.View;

import android.support.v4.view.ViewPager;
import com.fenbeza.ui.ViewProperties;

/**
 * Applies a page effect based on position, where 0 is the centred page and -1 and +1 are one full
 * page to the left or right. FLOW only rotates the page around the Y axis and returns without
 * touching other properties. The other modes start from alpha 1, no translation and scale 1,
 * change them only inside their active range, then always apply all four. Pages outside that range
 * are therefore reset to normal.
 */
public final class ReaderViewPagerTransformer implements ViewPager.PageTransformer {
    private final TransformType transformType;

    public enum TransformType {
        FLOW,
        DEPTH,
        ZOOM,
        SLIDE_OVER
    }

    public ReaderViewPagerTransformer(TransformType transformType) {
        this.transformType = transformType;
    }

    @Override
    public final void transformPage(View view, float position) {
        float alpha = 1.0f;
        float translationX = 0.0f;
        float scale = 1.0f;
        switch (transformType) {
            case FLOW:
                ViewProperties.setRotationY(view, -20.0f * position);
                return;
            case DEPTH:
                // Only the incoming page to the right fades and shrinks toward 0.75. Its
                // translation cancels the slide so it stays in place; for example, at 0.5 this
                // gives alpha 0.5, scale 0.875 and translationX of minus half the width.
                if (position > 0.0f && position < 1.0f) {
                    alpha = 1.0f - position;
                    scale = ((1.0f - Math.abs(position)) * 0.25f) + 0.75f;
                    translationX = ((float) view.getWidth()) * (-position);
                }
                break;
            case ZOOM:
                if (position >= -1.0f && position <= 1.0f) {
                    // The scale stops at 0.85, and alpha maps scale 0.85..1 onto 0.5..1. For
                    // example, at 0.1 the scale is 0.9 and alpha is about 0.667; the translation
                    // pulls the shrunken page toward the centre.
                    scale = Math.max(0.85f, 1.0f - Math.abs(position));
                    alpha = (scale - 0.85f) / 0.14999998f * 0.5f + 0.5f;
                    float verticalMargin = ((float) view.getHeight()) * (1.0f - scale) / 2.0f;
                    float horizontalMargin = (1.0f - scale) * ((float) view.getWidth()) / 2.0f;
                    if (position < 0.0f) {
                        translationX = horizontalMargin - verticalMargin / 2.0f;
                    } else {
                        translationX = -horizontalMargin + verticalMargin / 2.0f;
                    }
                }
                break;
            case SLIDE_OVER:
                // Only the outgoing page on the left is counter-translated, so it stays put while
                // the next page slides over it. It fades down to no less than 0.35; for example,
                // at -0.5 alpha is 0.5 and translationX is half the width.
                if (position < 0.0f && position > -1.0f) {
                    alpha = Math.max(0.35f, 1.0f - Math.abs(position));
                    int width = view.getWidth();
                    translationX = -width * position;
                    if (translationX <= -width) {
                        translationX = 0.0f;
                    }
                }
                break;
            default:
                return;
        }
        ViewProperties.setAlpha(view, alpha);
        ViewProperties.setTranslationX(view, translationX);
        ViewProperties.setScaleX(view, scale);
        ViewProperties.setScaleY(view, scale);
    }
}
