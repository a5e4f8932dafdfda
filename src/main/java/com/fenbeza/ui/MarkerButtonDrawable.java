package com.fenbeza.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;

import proguard.annotation.Keep;

/**
 * Adds a second text line drawn over the lower half of the button.
 */
public class MarkerButtonDrawable extends LabelledButtonDrawable {
    private TextDrawable subtitle;
    /**
     * Set by the raise bar; a disabled marker is hidden and skipped.
     */
    public boolean enabled;

    /**
     * The size the marker is drawn at, 1 for its full size; startScaleAnimation animates it.
     */
    private float scale = 1f;

    public MarkerButtonDrawable(Resources resources, String text, String subtitleText, int textColor, int subtitleColor, int textSize, int frameNormal, int framePressed) {
        this(resources, text, subtitleText, textColor, subtitleColor, textSize, frameNormal, framePressed, frameNormal);
    }

    public MarkerButtonDrawable(Resources resources, String text, String subtitleText, int textColor, int subtitleColor, int textSize, int frameNormal, int framePressed, int frameDisabled) {
        super(resources, text, textSize, textColor, frameNormal, framePressed, frameDisabled);
        this.subtitle = createLabel(textSize, subtitleColor);
        // The parent constructor already set this text; setting it again keeps the label in step.
        this.label.setText(text);
        this.subtitle.setText(subtitleText);
        invalidateSelf();
        this.subtitle.setCallback(this);
    }

    /**
     * Grows the marker from nothing to its full size around its centre, in 200 ms.
     */
    public final void startScaleAnimation() {
        PropertyAnimator.ofFloat(this, "scale", new float[]{0f, 1f}).setDuration(200L).start();
    }

    @Keep
    public final void setScale(float scale) {
        this.scale = scale;
        invalidateSelf();
    }

    @Keep
    public final float getScale() {
        return this.scale;
    }

    public final void setSubtitle(String str) {
        this.subtitle.setText(str);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (isVisible()) {
            canvas.save();
            canvas.scale(this.scale, this.scale, getBounds().exactCenterX(), getBounds().exactCenterY());
            this.frame.draw(canvas);
            this.label.draw(canvas);
            this.subtitle.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.frame.setAlpha(alpha);
        this.label.setAlpha(alpha);
        this.subtitle.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public boolean setState(int[] stateSet) {
        // The parent already pushed the state to frame and label, and always returns true.
        boolean state = super.setState(stateSet);
        this.frame.setState(stateSet);
        this.label.setState(stateSet);
        this.subtitle.setState(stateSet);
        return state;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // The parent gives the label the full bounds; the split below overrides that.
        super.setBounds(left, top, right, bottom);
        Path path = this.clipPath;
        if (path != null) {
            this.frame.buildStates(path);
            this.frame.setBounds(left, top, right, bottom);
            // Label takes the upper half, subtitle the lower half.
            int top2 = (bottom - top) / 2 + top;
            // For top 10 and bottom 50 the split is at 30; an odd height such as 0 to 5 splits at
            // 2, giving the extra pixel to the subtitle.
            this.label.setBounds(left, top, right, top2);
            this.subtitle.setBounds(left, top2, right, bottom);
        }
    }
}
