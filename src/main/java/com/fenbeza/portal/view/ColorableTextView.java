/*
 * Text view whose text color is picked from a ColorStateList by a single state attribute passed to
 * onIndexSelected. The list comes from the view_color attribute of the TextInput styleable.
 * Without it, a one-entry list maps state_normal to defaultColor.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.fenbeza.platform.R;
import com.fenbeza.ui.ColorRes;
import com.fenbeza.ui.IndexCallback;

public class ColorableTextView extends AppCompatTextView implements IndexCallback {
    private final ColorStateList textColors;
    private final int defaultColor;

    public ColorableTextView(Context context) {
        this(context, null);
    }
    public ColorableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public ColorableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        defaultColor = getResources().getColor(ColorRes.colPrimText54);
        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.TextInput);
        ColorStateList colorStateList = styles.getColorStateList(R.styleable.TextInput_view_color);
        // Recycled right after the one read; the TypedArray cannot be used afterwards.
        styles.recycle();

        if (colorStateList == null)
            colorStateList = new ColorStateList(new int[][]{new int[]{R.attr.state_normal}}, new int[]{defaultColor});
        textColors = colorStateList;
        // Sets the initial color from the normal state.
        onIndexSelected(R.attr.state_normal);
    }

    @Override
    public final void onIndexSelected(int state) {
        // A state with no match gets defaultColor; the color is set only when it differs from the
        // current one.
        final int color = textColors.getColorForState(new int[]{state}, defaultColor);
        if (getCurrentTextColor() != color) {
            setTextColor(color);
        }
    }
}
