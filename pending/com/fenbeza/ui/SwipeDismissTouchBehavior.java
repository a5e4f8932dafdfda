/*
 * Lets a swiped ElevatedFrameLayout be dismissed while keeping its auto-dismiss timer still during
 * a touch. Each intercepted event first pauses or restores the timeout through the shared
 * DismissTimeoutManager, keyed by the owner's managerCallback, and then goes on to the standard
 * swipe handling.
 */
package com.fenbeza.ui;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.SwipeDismissBehavior;
import android.view.MotionEvent;
import android.view.View;

final class SwipeDismissTouchBehavior extends SwipeDismissBehavior {
    final SidebarHolder owner;

    SwipeDismissTouchBehavior(SidebarHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return handleTouch(parent, (ElevatedFrameLayout) child, event);
    }

    @Override
    public final boolean canSwipeDismissView(View child) {
        return child instanceof ElevatedFrameLayout;
    }

    // Pauses the dismiss timeout while the view is pressed and restores it on release or cancel.
    private boolean handleTouch(CoordinatorLayout parent, ElevatedFrameLayout child, MotionEvent event) {
        // Masked actions 0, 1 and 3 are the platform's down, up and cancel; move and all other
        // actions leave the timer alone.
        switch (event.getActionMasked()) {
            case 0:
                // A press outside the child's bounds leaves the timer running.
                if (parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
                    DismissTimeoutManager.getInstance().pauseTimeout(owner.managerCallback);
                }
                break;
            case 1:
            case 3:
                DismissTimeoutManager.getInstance().restoreTimeout(owner.managerCallback);
                break;
            default:
                break;
        }
        // The return value always comes from the superclass, so pausing never changes whether the
        // swipe is intercepted.
        return super.onInterceptTouchEvent(parent, child, event);
    }
}
