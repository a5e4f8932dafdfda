/*
 * Refreshes a time view and reposts itself every 1000 ms while the view is shown.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.SystemTimeView;

public final class SystemTimeTicker implements Runnable
{
    final SystemTimeView view;

    public SystemTimeTicker(SystemTimeView timeView)
    {
        view = timeView;
    }

    @Override
    public final void run()
    {
        SystemTimeView.updateTime(view);
        // If the view is not shown, the time is updated once more and no further run is posted,
        // which ends the loop.
        if (view.isShown())
        {
            view.postDelayed(this, 1000L);
        }
    }
}
