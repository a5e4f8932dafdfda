/*
 * A text view whose background is a SplitBarDrawable created per instance and exposed as a public
 * field, so callers update the bar through it.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.fenbeza.ui.SplitBarDrawable;

public final class ProgressBar extends AppCompatTextView {
    public final SplitBarDrawable progressDrawable;

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.progressDrawable = new SplitBarDrawable();
        setBackgroundDrawable(this.progressDrawable);
    }
}
