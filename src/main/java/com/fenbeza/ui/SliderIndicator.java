/*
 * Holds the count, selected index, sizes and paints for a row of page dots belonging to a slider.
 * The inactive dot colour is translucent primary text, and the active one is the button colour.
 * measureStartX centres the row inside the slider's width. refresh invalidates the slider's
 * background drawable, creating a transparent one first if the slider has none.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewCompat;

import com.fenbeza.portal.view.Slider;
import android.support.v4.content.ContextCompat;

public final class SliderIndicator {

    public final Paint activePaint;
    public int count;
    public final int dotSize;
    public final int dotSpacing;
    public final Paint inactivePaint;
    public int selected;
    public Slider slider;

    public SliderIndicator(Context context) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.inactivePaint = paint;
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.activePaint = paint2;
        // primary text colour with its alpha replaced by 0x1E
        paint.setColor(ContextCompat.getColor(context, ColorRes.colPrimText) & 0xffffff | 0x1E000000);
        paint2.setColor(ContextCompat.getColor(context, ColorRes.colButton));
        this.dotSize = ViewUtils2.dpToPx(8);
        this.dotSpacing = ViewUtils2.dpToPx(4);
    }

    public final void refresh() {
        Slider slider = this.slider;
        if (slider != null) {
            // With no background set, a transparent ColorDrawable is passed to ViewCompat.setBackground
            // before the invalidate below.
            if (slider.getBackground() == null) {
                ViewCompat.setBackground(slider, new ColorDrawable(0));
            }
            slider.getBackground().invalidateSelf();
        }
    }

    /**
     * Each dot takes dotSize plus spacing on both sides; at 1x density, 3 dots give (8 + 8) * 3 =
     * 48 px. A count of 0 still reserves the width of one dot.
     */
    public final int measureWidth() {
        int i = this.count;
        if (i == 0) {
            return (this.dotSpacing * 2) + this.dotSize;
        }
        return (this.dotSpacing * 2 + this.dotSize) * i;
    }

    /**
     * Returns 0 before the slider has a width; otherwise it returns the centring offset, for
     * example width 300 and row 48 give 150 - 24 = 126.
     */
    public final int measureStartX() {
        if (this.slider.getWidth() == 0) {
            return 0;
        }
        return (this.slider.getWidth() / 2) - (measureWidth() / 2);
    }
}
