/*
 * LinearLayoutCompat that tells an optional listener each time its size changes, after the
 * superclass has handled it; HorizontalScrollview sets that listener on its content.
 */
package com.fenbeza.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;

import com.fenbeza.internal.OnSizeChangedListener;

public class LinearLayout extends LinearLayoutCompat
{
    /**
     * Package-private so only classes in this package can set it; while null no one is told.
     */
    OnSizeChangedListener sizeListener;
    
    public LinearLayout(final Context context) {
        super(context);
    }
    
    public LinearLayout(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public LinearLayout(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
    
    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.sizeListener != null) {
            // No sizes are passed, so the listener reads them from the views itself.
            this.sizeListener.onSizeChanged();
        }
    }
}
