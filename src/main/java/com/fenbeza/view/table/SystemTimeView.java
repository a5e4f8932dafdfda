/*
 * Shows the current time in 24-hour HH:mm form, for example 14:05, using the default locale and
 * time zone. tickTask is posted when the view is attached or becomes visible, and removed when it
 * is detached or hidden.
 */
package com.fenbeza.view.table;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.ui.SystemTimeTicker;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Displays system time in HH:mm format.
 */

public final class SystemTimeView extends AppCompatTextView {
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public static void updateTime(SystemTimeView systemTimeView) {
        systemTimeView.setText(SystemTimeView.timeFormat.format(new Date()));
    }

    private final Runnable tickTask = new SystemTimeTicker(this);

    public SystemTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Removing before posting keeps repeated visibility changes from queuing the task more
        // than once.
        removeCallbacks(tickTask);
        if (visibility == View.VISIBLE) {
            post(tickTask);
        }
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(tickTask);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tickTask);
    }
}
