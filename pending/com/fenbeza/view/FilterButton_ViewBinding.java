/*
 * Reads a FilterButton's preferred width and height, in pixels, from dimension resources; unbind
 * only drops the reference to the target.
 */
package com.fenbeza.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.fenbeza.platform.R;

public class FilterButton_ViewBinding<T extends FilterButton> implements Unbinder {
    protected T target;

    @Deprecated
    public FilterButton_ViewBinding(T t, View view) {
        this(t, view.getContext());
    }

    public FilterButton_ViewBinding(T t, Context context) {
        this.target = t;
        Resources resources = context.getResources();
        t.prefWidth = resources.getDimensionPixelSize(R.dimen.lobby_apply_filter_button_width);
        t.prefHeight = resources.getDimensionPixelSize(R.dimen.lobby_apply_filter_button_height);
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            // A second unbind throws, since the target was cleared by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
    }
}
