/*
 * A spacer view whose size comes from its layout params: a positive width or height is used as its
 * size, and anything else counts as 1 px.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class Strut extends View {
    public Strut(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs layout params from a parent. For example, wrap_content in an AT_MOST 500 spec gives 1
     * px, and a width of 20 under UNSPECIFIED gives 20.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        setMeasuredDimension(resolveDimension(widthMeasureSpec, layoutParams.width > 0 ? layoutParams.width : 1), resolveDimension(heightMeasureSpec, layoutParams.height > 0 ? layoutParams.height : 1));
    }

    /**
     * An exact spec wins; otherwise maxSize caps the size or replaces it. Callers always pass at
     * least 1, so the zero checks never skip.
     */
    private static int resolveDimension(int spec, int maxSize) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode != MeasureSpec.EXACTLY) {
            if (mode == MeasureSpec.AT_MOST) {
                if (maxSize > 0) {
                    size = Math.min(maxSize, size);
                }
            } else if (maxSize != 0) {
                size = maxSize;
            }
        }
        return size;
    }
}
