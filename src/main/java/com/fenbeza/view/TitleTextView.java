/*
 * A text view that draws only while visible and, after normal measuring, narrows its measured
 * width to the widest laid-out line while keeping the measured height.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;

public class TitleTextView extends AppCompatTextView {


    public TitleTextView(Context context) {
        super(context);
    }

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // INVISIBLE and GONE skip drawing entirely here.
        if (getVisibility() == View.VISIBLE) {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout layout = getLayout();
        // Until a layout exists, the width from super.onMeasure stands.
        if (layout != null) {
            int lines = layout.getLineCount();
            float maxWidth = 0.0F;
            for (int i = 0; i < lines; i++) {
                if (layout.getLineWidth(i) > maxWidth) {
                    maxWidth = layout.getLineWidth(i);
                }
            }

            // width of the widest line plus one pixel and the compound paddings
            setMeasuredDimension((int) (maxWidth + 1.0F) + getCompoundPaddingLeft()
                    + getCompoundPaddingRight(), getMeasuredHeight());
        }
    }
}
