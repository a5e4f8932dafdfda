/*
 * Draws a button made of a StateButtonDrawable frame with a centred, fake-bold TextDrawable label
 * on top. Alpha, state and bounds are passed on to both children. The children's invalidate and
 * schedule callbacks are relayed through this drawable's own callback. Call setClipPath before
 * setBounds, because the frame's states are built from that path only when bounds are set.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class LabelledButtonDrawable extends AbstractDrawable implements Drawable.Callback {
    protected Path clipPath;
    final StateButtonDrawable frame;
    TextDrawable label;
    protected final int textSize;

    /**
     * With this constructor the normal frame is also used for the disabled state.
     */
    public LabelledButtonDrawable(Resources resources, String text, int textSize, int textColor, int frameNormal, int framePressed) {
        this(resources, text, textSize, textColor, frameNormal, framePressed, frameNormal);
    }

    public LabelledButtonDrawable(Resources resources, String text, int textSize, int textColor, int frameNormal, int framePressed, int frameDisabled) {
        this.textSize = textSize;
        this.frame = new StateButtonDrawable(resources, frameNormal, framePressed, frameDisabled);
        this.label = createLabel(textSize, textColor);
        this.label.setText(text);
        // Both children are built before this point, so no child is missing when a redraw is
        // requested.
        invalidateSelf();
        // Registering this drawable as the callback makes child redraw and animation requests go
        // to whatever hosts this drawable.
        this.frame.setCallback(this);
        this.label.setCallback(this);
        // The fade setters are called only on SDK 11 and above.
        if (Build.VERSION.SDK_INT >= 11) {
            this.frame.setEnterFadeDuration(-1);
            this.frame.setExitFadeDuration(-1);
        }
        this.frame.setState(new int[]{16842910});
    }

    /**
     * The text size is passed through unchanged as a float.
     */
    static TextDrawable createLabel(int textSize, int textColor) {
        return new TextDrawable().setTextColor(textColor).setAlign(Paint.Align.CENTER).setFakeBold().setTextSize((float) textSize);
    }

    @Override
    public void draw(Canvas canvas) {
        // The frame is drawn before the label, so the label always sits on top.
        if (isVisible()) {
            this.frame.draw(canvas);
            this.label.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.frame.setAlpha(alpha);
        this.label.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public boolean setState(int[] stateSet) {
        super.setState(stateSet);
        this.frame.setState(stateSet);
        this.label.setState(stateSet);
        return true;
    }

    public final void setClipPath(Path path) {
        this.clipPath = path;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        Path clipPathNotNullOrReturn = this.clipPath;
        if (clipPathNotNullOrReturn != null) {
            this.frame.buildStates(clipPathNotNullOrReturn);
            this.frame.setBounds(left, top, right, bottom);
            this.label.setBounds(left, top, right, bottom);
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    @Override
    public int getOpacity() {
        return -1;
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
