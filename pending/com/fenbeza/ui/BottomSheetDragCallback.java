/*
 * Decides whether a bottom sheet child may be grabbed by a drag and where it may move, reading and
 * updating fields of the BottomSheetBehavior given to the constructor. tryCaptureView gates the
 * start of a drag, and onViewCaptured and onViewDragStateChanged notify the behavior. The clamp
 * methods keep the child between its vertical offsets and at its current left. onViewReleased
 * picks a resting top and state, then either settles there through a posted
 * BottomSheetExpandRunnable or sets the state at once.
 */
package com.fenbeza.ui;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.support.v4.view.ViewCompat;

/**
 * Controller that prevents the panel from dragging when it should not.
 */
public final class BottomSheetDragCallback extends DragCallback {
    final BottomSheetBehavior behavior;

    public BottomSheetDragCallback(BottomSheetBehavior behavior) {
        super();
        this.behavior = behavior;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // Capture is refused outright while d is 1 or while j is set.
        if (this.behavior.d == 1) {
            return false;
        }
        if (this.behavior.j) {
            return false;
        }
        // When d is 3 and the pointer matches i, a view in h that can still scroll up (direction
        // -1) keeps the gesture, so the sheet does not move.
        if (this.behavior.d == 3 && this.behavior.i == pointerId) {
            View scroll = (View) this.behavior.h.get();
            if (scroll != null && ViewCompat.canScrollVertically(scroll, -1)) {
                return false;
            }
        }
        // Otherwise only the view currently held in g can be captured.
        return (this.behavior.g == null || this.behavior.g.get() != child) ? false : true;
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.behavior.a();
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        if (state == 1) {
            this.behavior.a(1);
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        int newState = 3;
        int top;
        if (yvel < 0.0f) {
            top = this.behavior.a;
        } else if (this.behavior.c && this.behavior.a(releasedChild, yvel)) {
            top = this.behavior.f;
            newState = 5;
        } else if (yvel == 0.0f) {
            int currentTop = releasedChild.getTop();
            // With no velocity, the child snaps to the nearer of a and b, and a tie goes to b:
            // a=100, b=600, top=350 gives 600 and state 4.
            if (Math.abs(currentTop - this.behavior.a) < Math.abs(currentTop - this.behavior.b)) {
                top = this.behavior.a;
            } else {
                top = this.behavior.b;
                newState = 4;
            }
        } else {
            top = this.behavior.b;
            newState = 4;
        }
        // If e.a accepts the target, the state becomes 2 and the posted runnable carries newState
        // forward; otherwise newState is applied at once.
        if (this.behavior.e.a(releasedChild.getLeft(), top)) {
            this.behavior.a(2);
            ViewCompat.postOnAnimation(releasedChild, new BottomSheetExpandRunnable(this.behavior, releasedChild, newState));
            return;
        }
        this.behavior.a(newState);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        int minOffset = this.behavior.a;
        // The lower limit reaches f only when c is set, matching the range in
        // getViewVerticalDragRange.
        int maxOffset = this.behavior.c ? this.behavior.f : this.behavior.b;
        return ClampUtils.clamp(top, minOffset, maxOffset);
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        return child.getLeft();
    }

    @Override
    public final int getViewVerticalDragRange() {
        if (this.behavior.c) {
            // Example: a=100, b=600, f=1000 gives 900 with c set and 500 without.
            return this.behavior.f - this.behavior.a;
        }
        return this.behavior.b - this.behavior.a;
    }
}
