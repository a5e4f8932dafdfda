/*
 * Horizontal scroll container that reports to an optional ScrollListener: the new horizontal
 * offset on each scroll, and content width with viewport width when its own size changes. After
 * inflation a lone child is kept as content; if it is this package's LinearLayout, a
 * ScrollContentSizeListener is set on it so the content's size changes are reported too. The
 * static getters hand the callback and content to that listener.
 */
package com.fenbeza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.fenbeza.internal.ScrollContentSizeListener;
import com.fenbeza.internal.ScrollListener;

public class HorizontalScrollview extends HorizontalScrollView
{
    public ScrollListener scrollCallback;
    private View content;
    
    public static ScrollListener getScrollCallback(final HorizontalScrollview scrollview) {
        return scrollview.scrollCallback;
    }
    
    public static View getContent(final HorizontalScrollview scrollview) {
        return scrollview.content;
    }
    
    public HorizontalScrollview(final Context context) {
        super(context);
    }
    
    public HorizontalScrollview(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public HorizontalScrollview(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
    
    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before inflation ends, or without exactly one child, content is null and nothing is
        // reported.
        if (this.scrollCallback != null && this.content != null) {
            this.scrollCallback.onContentSizeChanged(this.content.getWidth(), this.getWidth());
        }
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With zero or several children content stays null and no size reports are sent.
        if (this.getChildCount() == 1) {
            this.content = this.getChildAt(0);
            // A com.fenbeza.view.LinearLayout child gets a listener built on this view, so its
            // own size changes can be passed on.
            if (this.content instanceof LinearLayout) {
                ((LinearLayout)this.content).sizeListener = new ScrollContentSizeListener(this);
            }
        }
    }
    
    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.scrollCallback != null) {
            // Only the new left offset is passed; vertical values are ignored.
            this.scrollCallback.onScrollChanged(l);
        }
    }
}
