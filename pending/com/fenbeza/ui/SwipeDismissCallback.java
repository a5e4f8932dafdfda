/*
 * Handles the drag callbacks for a child view that can be swiped sideways, then either slides back
 * or slides a full width away. onViewCaptured saves the pointer id and the starting left edge.
 * Clamping, the alpha fade and the release decision all measure from that saved edge, so capture
 * must happen before any of them. The vertical position is always held fixed. On release, the
 * chosen target is passed to behavior.b.a. If that returns true, a SwipeDismissRunnable is posted
 * for the next animation frame; otherwise a dismissal is reported straight to behavior.c.
 */
package com.fenbeza.ui;

import android.support.design.widget.SwipeDismissBehavior;
import android.view.View;
import android.view.ViewParent;
import android.support.v4.view.ViewCompat;

public final class SwipeDismissCallback extends DragCallback {
    final SwipeDismissBehavior behavior;
    /**
     * A value of -1 means no view is captured. Capture sets it to the pointer id and release puts
     * it back to -1.
     */
    private int activePointer = -1;
    /**
     * Left edge of the view at capture time. It is the origin for clamping, the distance threshold
     * and the alpha window.
     */
    private int initialLeft;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // A second pointer cannot capture the view while one already holds it.
        return this.activePointer == -1 && this.behavior.b(child);
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointer = activePointerId;
        this.initialLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        // Asking the parent to stop intercepting keeps the rest of this gesture, for example from
        // a scrolling parent, going to the drag.
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // behavior.c may be null, so state changes are forwarded only when it is set.
        if (this.behavior.c != null) {
            this.behavior.c.a(state);
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        boolean dismiss = true;
        this.activePointer = -1;
        int width = child.getWidth();
        boolean shouldDismiss;
        // A nonzero horizontal velocity is judged by its direction alone. A zero velocity is
        // judged by how far the view moved.
        if (xvel != 0.0f) {
            boolean isRtl;
            if (ViewCompat.getLayoutDirection(child) == 1) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            // Layout direction 1 is right-to-left. If d is 2, any fling dismisses. If d is 0, a
            // rightward fling dismisses in LTR and a leftward one in RTL. If d is 1, the sides are
            // reversed. Any other d never dismisses on a fling.
            shouldDismiss = this.behavior.d == 2 ? true : this.behavior.d == 0 ? isRtl ? xvel < 0.0f : xvel > 0.0f : this.behavior.d == 1 ? isRtl ? xvel > 0.0f : xvel < 0.0f : false;
        } else {
            // Example: width 400 and e 0.5 give a threshold of Math.round(200.0) = 200. A 250 px
            // move in either direction dismisses; a 150 px move does not.
            shouldDismiss = Math.abs(child.getLeft() - this.initialLeft) >= Math.round(((float) child.getWidth()) * this.behavior.e);
        }
        int targetLeft;
        if (shouldDismiss) {
            // The view leaves on the side it was dragged toward, and a view exactly at initialLeft
            // goes right. Example: initialLeft 0, width 400, left -50 gives a target of -400.
            if (child.getLeft() < this.initialLeft) {
                targetLeft = this.initialLeft - width;
            } else {
                targetLeft = this.initialLeft + width;
            }
        } else {
            targetLeft = this.initialLeft;
            dismiss = false;
        }
        // The dismiss flag goes into the runnable. When b.a returns false, only a dismissal is
        // reported, at once, through c.a(child); snapping back reports nothing.
        if (this.behavior.b.a(targetLeft, child.getTop())) {
            ViewCompat.postOnAnimation(child, new SwipeDismissRunnable(this.behavior, child, dismiss));
        } else if (dismiss && this.behavior.c != null) {
            this.behavior.c.a(child);
        }
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // The drag range equals the view's width.
        return child.getWidth();
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        int min;
        int max;
        boolean isRtl = true;
        if (ViewCompat.getLayoutDirection(child) != 1) {
            isRtl = false;
        }
        // The allowed window is one width wide on each permitted side of initialLeft. Example:
        // initialLeft 10, width 300, d 0 in LTR allows 10..310, so the view can only move right.
        if (this.behavior.d == 0) {
            if (isRtl) {
                min = this.initialLeft - child.getWidth();
                max = this.initialLeft;
            } else {
                min = this.initialLeft;
                max = this.initialLeft + child.getWidth();
            }
        } else if (this.behavior.d != 1) {
            min = this.initialLeft - child.getWidth();
            max = this.initialLeft + child.getWidth();
        } else if (isRtl) {
            min = this.initialLeft;
            max = this.initialLeft + child.getWidth();
        } else {
            min = this.initialLeft - child.getWidth();
            max = this.initialLeft;
        }
        return SwipeDismissBehavior.a(min, left, max);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Returning the current top locks vertical movement.
        return child.getTop();
    }

    @Override
    public final void updateAlpha(View view, int left) {
        // The fade window starts and ends at fractions f and g of the width to the right of
        // initialLeft. Example: initialLeft 0, width 200, f 0.1, g 0.6 give 20 and 120, so left 10
        // is opaque and left 150 is transparent.
        float startAlphaLeft = this.initialLeft + view.getWidth() * this.behavior.f;
        float endAlphaLeft = this.initialLeft + view.getWidth() * this.behavior.g;
        if (left <= startAlphaLeft) {
            ViewCompat.setAlpha(view, 1.0f);
        } else if (left >= endAlphaLeft) {
            ViewCompat.setAlpha(view, 0.0f);
        } else {
            ViewCompat.setAlpha(view, SwipeDismissBehavior.a(1.0f - SwipeDismissBehavior.a(startAlphaLeft, endAlphaLeft, left)));
        }
    }
}
