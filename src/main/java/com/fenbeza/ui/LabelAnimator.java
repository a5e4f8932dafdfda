/*
 * Animates a text input's floating label between a shown and a hidden layout, each made of a top
 * margin, height and text size held in public fields. animateLabel reads the label's current
 * values and builds an animator that interpolates them toward the chosen target over 200 ms. The
 * animator drives the three setters by property name, which is why they keep their names and are
 * marked to be kept. Each setter writes directly to the label view, and the two that change size
 * request layout.
 */
package com.fenbeza.ui;

import android.view.ViewGroup;

import com.fenbeza.portal.view.TextInput;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;

public final class LabelAnimator {

    /**
     * Targets used when animateLabel gets state 1; they stay 0 until the caller sets them.
     */
    public int shownMargin;
    public int shownHeight;
    public float shownTextSize;
    /**
     * Targets used for any state other than 1.
     */
    public int hiddenMargin;
    public int hiddenHeight;
    public float hiddenTextSize;
    public final TextInput input;

    private LabelAnimator(TextInput input) {
        this.input = input;
    }

    public LabelAnimator(TextInput input, byte b) {
        this(input);
    }

    public static void animateLabel(LabelAnimator labelAnimator, int state) {
        int topMargin = ((ViewGroup.MarginLayoutParams) TextInput.getLabelView(labelAnimator.input).getLayoutParams()).topMargin;
        int height = TextInput.getLabelView(labelAnimator.input).getLayoutParams().height;
        float textSize = TextInput.getLabelView(labelAnimator.input).getTextSize();
        PropertyValue[] values;

        if (state == 1) {
            // Only the shown branch returns early when the margin already matches; the hidden
            // branch always starts an animation, even when the label is already at its targets.
            if (topMargin == labelAnimator.shownMargin) {
                return;
            }
            values = new PropertyValue[]{
                    PropertyValue.ofInts("labelMargin", new int[]{topMargin, labelAnimator.shownMargin}),
                    PropertyValue.ofFloats("labelTextSize", new float[]{textSize, labelAnimator.shownTextSize}),
                    PropertyValue.ofInts("labelHeight", new int[]{height, labelAnimator.shownHeight})
            };
        } else {
            values = new PropertyValue[]{
                    PropertyValue.ofInts("labelMargin", new int[]{topMargin, labelAnimator.hiddenMargin}),
                    PropertyValue.ofFloats("labelTextSize", new float[]{textSize, labelAnimator.hiddenTextSize}),
                    PropertyValue.ofInts("labelHeight", new int[]{height, labelAnimator.hiddenHeight})
            };
        }

        // the property names resolve to the setters below
        ValueAnimator2 animator = PropertyAnimator.animateValues(labelAnimator, values);
        animator.setDuration(200);
        animator.start();
    }

    @KeepName
    @Keep
    public final void setLabelMargin(int margin) {
        ((ViewGroup.MarginLayoutParams) TextInput.getLabelView(input).getLayoutParams()).topMargin = margin;
        // Changing layout params alone does not re-measure the label, so requestLayout is needed
        // for the new margin to show.
        TextInput.getLabelView(input).requestLayout();
    }

    @KeepName
    @Keep
    public final void setLabelTextSize(float textSize) {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so sizes are raw pixels, matching what getTextSize
        // returned above.
        TextInput.getLabelView(input).setTextSize(0, textSize);
    }

    @KeepName
    @Keep
    public final void setLabelHeight(int height) {
        TextInput.getLabelView(input).getLayoutParams().height = height;
        TextInput.getLabelView(input).requestLayout();
    }
}
