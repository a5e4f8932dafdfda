/*
 * A LeftToRightFlexbox whose measured width follows preferredSize, while the height stays as the
 * flexbox measured it.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.util.AttributeSet;

public class Row extends LeftToRightFlexbox {
    public int preferredSize;

    public Row(Context context) {
        this(context, null);
    }

    public Row(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // An exact spec grows to preferredSize if that is larger, an AT_MOST bound caps it, and
        // UNSPECIFIED uses it as is; for example, preferredSize 200 with AT_MOST 150 gives 150.
        setMeasuredDimension(mode == MeasureSpec.EXACTLY ? Math.max(this.preferredSize, size) : mode == MeasureSpec.AT_MOST ? Math.min(this.preferredSize, size) : this.preferredSize, getMeasuredHeight());
    }
}
