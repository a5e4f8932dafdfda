/*
 * Defines a base class of per-view hooks for layout, measuring, touch, nested scrolling, flings,
 * state saving and window insets, typed by the child view class V. Every method is a neutral
 * default: boolean hooks return false, onSaveInstanceState returns
 * View.BaseSavedState.EMPTY_STATE, the void hooks do nothing and onApplyWindowInsets hands back
 * the insets it was given. A subclass overrides only the hooks it needs and inherits these answers
 * for the rest.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public abstract class ViewBehavior<V extends View> {

    public ViewBehavior() {}

    /**
     * Neither constructor keeps state; the Context and AttributeSet are ignored here.
     */
    public ViewBehavior(Context context, AttributeSet attrs) {}

    public void onAttached(BehaviorLayoutParams params) {}

    public Parcelable onSaveInstanceState(CoordinatorLayout coordinatorLayout, V child) {
        // EMPTY_STATE is a shared non-null marker, so the default saves nothing without returning
        // null.
        return View.BaseSavedState.EMPTY_STATE;
    }

    /**
     * Ignores the state it is given, which matches the empty state saved by default.
     */
    public void onRestoreInstanceState(CoordinatorLayout coordinatorLayout, V child, Parcelable state) {
    }

    /**
     * Each boolean hook here returns false, so a subclass reports true only from the hooks it
     * overrides.
     */
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, V child, int layoutDirection) {
        return false;
    }

    public void onPositionChanged(CoordinatorLayout coordinatorLayout, V child, int value) {}

    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, V child, MotionEvent ev) {
        return false;
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, V child, MotionEvent ev) {
        return false;
    }

    public boolean handlesView(View view) {
        return false;
    }

    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, V v, View dependency) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout coordinatorLayout, V v, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        return false;
    }

    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V v, View target, int axes) {
        return false;
    }

    public boolean onFling(CoordinatorLayout coordinatorLayout, V v, float velocity, boolean consumed) {
        return false;
    }

    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V v, View target, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Writes nothing into consumed, so by default no part of dy is claimed.
     */
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V v, View target, int dy, int[] consumed) {
    }

    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V v, View target) {
    }

    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout coordinatorLayout, V v, Rect rectangle, boolean immediate) {
        return false;
    }

    /**
     * Leaves rect untouched by default.
     */
    public boolean onComputeInsets(V v, Rect rect) {
        return false;
    }

    /**
     * Returns the window insets that are left for the next child; by default all of them.
     */
    public WindowInsetsHolder onApplyWindowInsets(CoordinatorLayout coordinatorLayout, V child, WindowInsetsHolder insets) {
        return insets;
    }
}
