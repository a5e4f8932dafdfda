/*
 * Image button whose filter icon is recolored by a SRC_IN color filter, which keeps the icon's
 * shape and replaces its color; there is one color each for normal, selected and disabled. Each
 * size change rebuilds the padding and a layered background whose corner triangle changes color
 * with the enabled state. The preferred size for both sides comes from one dimension resource.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.fenbeza.platform.R;
import android.widget.ImageView;
import com.fenbeza.ui.CornerTriangleDrawable;
import com.fenbeza.ui.FilterButtonCompanion;
import com.fenbeza.ui.ThemeResolver;
import com.fenbeza.ui.ViewUtils2;
import android.support.v4.view.ViewCompat;

/**
 * Button used for displaying a filter to the user.
 */
public final class FilterButton extends ImageView {
    private static int normalColor = R.color.colPrimText38;
    private static int disabledColor = R.color.colPrimText8;
    private static int selectedColor = R.color.colButtonLite;
    private static int buttonSizeRes;
    public static final FilterButtonCompanion defaults;
    private int viewWidth;
    private int viewHeight;

    public FilterButton(Context context) {
        this(context, null);
    }

    public FilterButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
        setImageDrawable(ThemeResolver.asResourceHolder(context).getDrawable(R.drawable.filter));
        // Starts with the normal tint; after that, setSelected and setEnabled set the tint.
        applyTint(normalColor);
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        int padding;
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        // Padding is a twentieth of the width on all four sides, so a 100 pixel button gets 5.
        padding = this.viewWidth / 20;
        setPadding(padding, padding, padding, padding);
        int triangleDisabled = ThemeResolver.asColors(getContext()).getColor(R.color.lobby_show_filter_triangle_disabled);
        StateListDrawable triangleEffect = new StateListDrawable();
        triangleEffect.addState(new int[] { android.R.attr.state_enabled }, new CornerTriangleDrawable(3, 22, -7829368));
        triangleEffect.addState(new int[] { -android.R.attr.state_enabled }, new CornerTriangleDrawable(3, 22, triangleDisabled));
        Drawable bg = ThemeResolver.asResourceHolder(getContext()).getDrawable(R.drawable.filter_button_bg);
        // The triangle layer is drawn over the theme background.
        ViewCompat.setBackground(this, new LayerDrawable(new Drawable[]{bg, triangleEffect}));
    }

    @Override
    public final void setSelected(boolean selected) {
        super.setSelected(selected);
        // setSelected and setEnabled each overwrite the tint, so whichever is called last decides
        // the color.
        if (selected) {
            applyTint(selectedColor);
        } else {
            applyTint(normalColor);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            applyTint(normalColor);
        } else {
            applyTint(disabledColor);
        }
    }

    private final void applyTint(int from) {
        // The color is resolved from its resource id through the theme on every call.
        setColorFilter(ThemeResolver.asColors(getContext()).getColor(from), PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size resource replaces whatever super measured and is passed as the preferred size
        // for both sides.
        int size = ThemeResolver.asDimensions(getResources()).getDimensionPixelSize(buttonSizeRes);
        setMeasuredDimension(ViewUtils2.measureDimension(widthMeasureSpec, size), ViewUtils2.measureDimension(heightMeasureSpec, size));
    }

    static {
        buttonSizeRes = R.dimen.lobby_apply_filter_button_size;
        defaults = new FilterButtonCompanion((byte) 0);
    }
}
