/*
 * Instantly swaps two views, hiding one and showing the other, then runs an optional end action.
 * The work is posted to the UI thread through ViewSwitchRunnable.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.platform.MoPoMIDlet;

public final class ViewSwitcher2 {
    public Runnable endAction;
    final View hiddenView;
    final View shownView;
    private final View container;

    private ViewSwitcher2(View container, View hiddenView, View shownView) {
        super();
        this.hiddenView = hiddenView;
        this.shownView = shownView;
        this.container = container;
    }

    public static ViewSwitcher2 create(View container, View hiddenView, View shownView) {
        return new ViewSwitcher2(container, hiddenView, shownView);
    }

    public final ViewSwitcher2 setEndAction(Runnable action) {
        this.endAction = action;
        return this;
    }

    public final void switchViews() {
        // The hidden view's context must be a MoPoMIDlet, or this cast throws ClassCastException.
        MoPoMIDlet activity = (MoPoMIDlet)hiddenView.getContext();
        activity.runOnUiThread(new ViewSwitchRunnable(this));
    }
}
