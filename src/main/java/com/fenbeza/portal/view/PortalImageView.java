/*
 * An image view that shows a spinner placeholder until its image arrives, then cross-fades from
 * the placeholder to the image. When the view first gets a positive size, onSizeChanged runs a
 * one-shot pendingSizeAction. If no image is set yet and the view is big enough, it then installs
 * a SpinnerDrawable background and fades it in through the alphaAnimator field. A later
 * setImageDrawable reads that field so the background fade-out starts from the spinner's current
 * alpha. backgroundColor and defaultBackground are kept so the background can be restored when no
 * animation runs, and onMeasure makes the height default to minSize.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.fenbeza.ui.FeatureFlags;
import com.fenbeza.ui.PortalImageBackgroundUpdater;
import com.fenbeza.ui.ViewUtils2;
import com.fenbeza.ui.SpinnerDrawable;
import com.fenbeza.ui.AnimatorSet;
import com.fenbeza.ui.PropertyAnimator;
import android.support.v4.view.ViewCompat;

public final class PortalImageView extends AppCompatImageView {
    /**
     * 36dp in pixels: the smallest width and height that get a spinner, and the height used when
     * the parent does not fix one.
     */
    private static final int minSize = ViewUtils2.dpToPx(36);

    /**
     * Background from the layout, captured at construction; restored only for clickable views that
     * have no colour set.
     */
    private final Drawable defaultBackground;
    /**
     * Construction time; an image set within 160 ms of it appears without animation.
     */
    private long createdTime;
    /**
     * Spinner fade-in started by onSizeChanged; setImageDrawable reads it only to find how far
     * that fade got.
     */
    private PropertyAnimator alphaAnimator;
    /**
     * Last colour passed to setBackgroundColor; 0 means none was set.
     */
    private int backgroundColor;

    /**
     * Runs on the first size change to a positive width and height after it is set, and is then
     * cleared, so it runs once.
     */
    public Runnable pendingSizeAction;

    public PortalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A scaleType given in XML is kept; otherwise FIT_CENTER applies.
        if (attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "scaleType", -1) == -1)
            setScaleType(ScaleType.FIT_CENTER);
        this.createdTime = System.currentTimeMillis();
        this.defaultBackground = getBackground();
    }

    public final void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        this.backgroundColor = color;
    }

    public final void setImageDrawable(Drawable drawable) {
        PropertyAnimator backgroundEviction = null;
        // Cross-fade from the placeholder only once the view is laid out and has been alive for a moment
        boolean allowAnimation = ViewCompat.isLaidOut(this) &&
            getWidth() > 0 &&
            getHeight() > 0 &&
            System.currentTimeMillis() - this.createdTime >= 160 &&
            !FeatureFlags.enabled;
        if (allowAnimation) {
            // Only an image that replaces a placeholder background fades that background out;
            // later images only fade in.
            if (getDrawable() == null && getBackground() != null) {
                // If the spinner is still fading in, the fade-out starts from its current level,
                // so the alpha does not jump back to 255; for example, fraction 0.4 gives 102.
                int previousAlpha = 255;
                if (alphaAnimator != null && alphaAnimator.isRunning()) {
                    previousAlpha = (int) (alphaAnimator.fraction * 255);
                    alphaAnimator.cancel();
                }
                backgroundEviction = PropertyAnimator.ofInt(getBackground(), "alpha", new int[]{previousAlpha, 0});
                backgroundEviction.addListener(new PortalImageBackgroundUpdater(this));
            }
            super.setImageDrawable(drawable);
            // This local animator shadows the field, which keeps pointing at the spinner fade.
            final PropertyAnimator alphaAnimator = PropertyAnimator.ofInt(getDrawable(), "alpha", new int[]{0, 255});
            if (backgroundEviction != null) {
                AnimatorSet notifyingAnimator = new AnimatorSet();
                notifyingAnimator.playTogether(backgroundEviction, alphaAnimator);
                // One second for both fades together; the lone image fade below keeps the
                // animator's own duration.
                notifyingAnimator.setDuration(1000);
                notifyingAnimator.start();
            } else {
                alphaAnimator.start();
            }
        } else {
            // Without animation the background is restored instead: the stored colour if one was
            // set, otherwise the default background for clickable views and none for the rest.
            if (backgroundColor == 0)
                setBackgroundDrawable(isClickable() ? defaultBackground : null);
            else
                setBackgroundColor(backgroundColor);
            super.setImageDrawable(drawable);
        }
    }

    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 &&
            h > 0 &&
            pendingSizeAction != null) {
            pendingSizeAction.run();
            pendingSizeAction = null;
            // The spinner is added only while no image is set and both sides are at least minSize;
            // its fade-in runs only when the view is laid out and attached and the feature flag is
            // off.
            if (getDrawable() == null && w >= minSize && h >= minSize) {
                SpinnerDrawable drawable = new SpinnerDrawable(getContext(), (byte) 0);
                drawable.backgroundColor = backgroundColor;
                drawable.invalidateSelf();
                setBackgroundDrawable(drawable);
                boolean allowAnimation = ViewCompat.isLaidOut(this) && ViewCompat.isAttachedToWindow(this) && !FeatureFlags.enabled;
                if (allowAnimation) {
                    alphaAnimator = PropertyAnimator.ofInt(drawable, "alpha", new int[]{0, 255});
                    alphaAnimator.setDuration(2000);
                    alphaAnimator.start();
                }
            }
        }
    }

    /**
     * Width is taken from the spec as is. An exact height is used as given, an AT_MOST bound is
     * capped at minSize, and UNSPECIFIED gives minSize; for example, a 100 px bound gives 54 px
     * when 36dp is 54 px.
     */
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int bandWidth = MeasureSpec.getSize(heightMeasureSpec);
        int bandMode = MeasureSpec.getMode(heightMeasureSpec);
        if (bandMode != MeasureSpec.EXACTLY) {
            if (bandMode == MeasureSpec.AT_MOST)
                bandWidth = Math.min(minSize, bandWidth);
            else
                bandWidth = minSize;
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), bandWidth);
    }

    /**
     * Static accessors expose the private colour and default background to code outside the class.
     */
    public static int getBackgroundColor(PortalImageView self) {
        return self.backgroundColor;
    }

    public static Drawable getDefaultBackground(PortalImageView self) {
        return self.defaultBackground;
    }
}
