/*
 * Horizontal scroll view that reports each new horizontal scroll offset to scrollListener and
 * applies a saved offset once, after the next layout.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.fenbeza.ui.IndexListener;

public class AvatarScrollView extends HorizontalScrollView {
    IndexListener scrollListener;
    public int selectedPosition;
    /** A scroll offset saved with the page, applied at the next layout; -1 when there is none. */
    public int pendingScrollX = -1;

    public AvatarScrollView(Context context) {
        this(context, null);
    }

    public AvatarScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 marks that no position is selected.
        selectedPosition = -1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Scrolling after super.onLayout lets the content width be known first; resetting to -1
        // makes the saved offset apply only once.
        if (pendingScrollX >= 0) {
            scrollTo(pendingScrollX, 0);
            pendingScrollX = -1;
        }
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        // Called on every scroll change, so scrollListener must be set before the first scroll.
        scrollListener.onIndexSelected(scrollX);
    }
}
