/*
 * Button whose measured height is always fixedHeight, 36 dp by default, whatever height the parent
 * offers; width is measured normally.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.util.AttributeSet;

import android.support.v7.widget.AppCompatButton;
import com.fenbeza.ui.ViewUtils2;

public class CustomButton extends AppCompatButton {
    public int fixedHeight;

    public CustomButton(Context context) {
        super(context);
        fixedHeight = ViewUtils2.dpToPx(36);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        fixedHeight = ViewUtils2.dpToPx(36);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fixedHeight = ViewUtils2.dpToPx(36);
    }

    @Override
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        // A changed fixedHeight applies at the next measure pass.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY));
    }
}
