/*
 * FrameLayout whose first child is expected to be a TextView; after inflation that child gets a
 * SidebarItemDrawable as its top drawable, and a change in selected state is passed down to every
 * direct child.
 */
package com.fenbeza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenbeza.internal.SidebarItemDrawable;

public class SidebarItemLayout extends FrameLayout
{
    public SidebarItemLayout(final Context context) {
        super(context);
    }
    
    public SidebarItemLayout(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public SidebarItemLayout(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
    
    @Override
    protected void onFinishInflate() {
        // The child cast below throws if the first child is not a TextView.
        super.onFinishInflate();
        ((android.widget.TextView)this.getChildAt(0)).setCompoundDrawablesWithIntrinsicBounds(null, new SidebarItemDrawable(this.getContext()), null, null);
    }
    
    @Override
    public void setSelected(final boolean selected) {
        super.setSelected(selected);
        // Each direct child takes the same state, so its drawables and text colours can follow it.
        for (int i = 0; i < this.getChildCount(); ++i) {
            this.getChildAt(i).setSelected(selected);
        }
    }
}
