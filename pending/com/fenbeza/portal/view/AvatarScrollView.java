package com.fenbeza.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.fenbeza.ui.IndexListener;

public class AvatarScrollView extends HorizontalScrollView {
    IndexListener scrollListener;
    public int selectedPosition;

    public AvatarScrollView(Context context) {
        this(context, null);
    }

    public AvatarScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedPosition = -1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        // scrollListener must be set before any scroll happens, since it is called without a null
        // check.
        scrollListener.onIndexSelected(scrollX);
    }
}
