/*
 * Shows one frame of a MaskedBitmapDrawable as its background while visible and sizes itself to
 * the drawable's intrinsic size, ignoring the measure specs. drawable must be set before the view
 * is measured, becomes visible or receives setSector.
 */
package com.fenbeza.view.table;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.ui.ViewUtils;
import com.fenbeza.ui.MaskedBitmapDrawable;

/**
 * Sectors view of a table.
 */

public class SectorsView extends View {
    public MaskedBitmapDrawable drawable;

    public SectorsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.enableSoftwareLayer(this);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The background is removed whenever the reported visibility is not VISIBLE.
        ViewCompat.setBackground(this, visibility == View.VISIBLE ? drawable : null);
    }

    public final void setSector(int sector) {
        drawable.setFrame(sector);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}
