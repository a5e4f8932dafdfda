/*
 * Draws a thin horizontal line for TextInput: a full-width base line plus a highlight segment
 * centred on center. TextInput passes its state attribute ids to onIndexSelected, which picks both
 * paint colours from the TextInput_view_color colour list. TextInput also animates the "lineWidth"
 * property, which sets the segment's ends through setLineWidth. TextInput.applyFocus writes
 * center, extent and expanded and swaps the two paints directly.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.platform.R;
import com.fenbeza.ui.ColorRes;
import com.fenbeza.ui.IndexCallback;
import com.fenbeza.ui.ViewUtils2;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;

public class Separator extends View implements IndexCallback {
    private final ColorStateList colors;
    private final int defaultColor;
    /**
     * Half-length of the fully grown highlight in pixels; written by TextInput.applyFocus before
     * each animation.
     */
    int extent;
    private int lineLeft;
    private int lineRight;
    private int lineHeight;
    /**
     * Last state id passed to onIndexSelected; 0 until the constructor's first call.
     */
    private int state;
    int center;
    final Paint linePaint;
    boolean expanded;
    final Paint highlightPaint;

    public Separator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.defaultColor = getResources().getColor(ColorRes.colPrimText12);
        this.lineHeight = ViewUtils2.dpToPx(2);
        this.linePaint = new Paint();
        this.highlightPaint = new Paint();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextInput);
        ColorStateList viewColors = a.getColorStateList(R.styleable.TextInput_view_color);
        a.recycle();
        if (viewColors == null) {
            // Without a colour list from XML, only state_normal maps to the theme colour, and
            // getColorForState falls back to defaultColor for every other state.
            viewColors = new ColorStateList(new int[][]{new int[]{R.attr.state_normal}}, new int[]{this.defaultColor});
        }
        this.colors = viewColors;
        // state is still 0 here, so both paints take the normal colour.
        onIndexSelected(R.attr.state_normal);
    }

    public Separator(Context context) {
        this(context, null);
    }

    public Separator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void onDraw(Canvas canvas) {
        // The base line fills the lower half of the line height, while the highlight spans the
        // full height between its two ends.
        canvas.drawRect(0.0f, this.lineHeight / 2, (float) getWidth(), this.lineHeight, this.linePaint);
        canvas.drawRect((float) this.lineLeft, 0.0f, (float) this.lineRight, this.lineHeight, this.highlightPaint);
    }

    // Called by the "lineWidth" property animation.
    @Keep
    @KeepName
    private void setLineWidth(float f) {
        // f runs from 0 to 1: with center 150 and extent 150, f = 0.5 puts the segment at 75 to
        // 225.
        this.lineLeft = (int) (this.center - (((float) this.extent) * f));
        this.lineRight = (int) (this.center + (((float) this.extent) * f));
        invalidate();
    }

    public final void onIndexSelected(int i) {
        // The base line takes the new colour only for the first state and these transitions
        boolean recolorAll = this.state == 0
                || (this.state == R.attr.state_normal && i == R.attr.state_error)
                || (this.state == R.attr.state_focused && i == R.attr.state_error)
                || (this.state == R.attr.state_error && i == R.attr.state_focused);
        if (recolorAll) {
            this.linePaint.setColor(this.colors.getColorForState(new int[]{i},this.defaultColor));
            this.highlightPaint.setColor(this.colors.getColorForState(new int[]{i},this.defaultColor));
            invalidate();
        } else {
            // Otherwise the base line keeps the previous state's colour and only the highlight
            // takes the new one, with no redraw requested here; applyFocus later swaps these two
            // paints.
            this.linePaint.setColor(this.colors.getColorForState(new int[]{this.state},this.defaultColor));
            this.highlightPaint.setColor(this.colors.getColorForState(new int[]{i},this.defaultColor));
        }
        this.state = i;
    }

    public void onMeasure(int i, int i2) {
        // Width fills the spec size and the height is always the 2dp line.
        setMeasuredDimension(MeasureSpec.getSize(i), this.lineHeight);
    }
}
