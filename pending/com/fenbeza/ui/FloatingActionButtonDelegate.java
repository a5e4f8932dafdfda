/*
 * Abstract base for a floating button's visual behaviour, holding the state its subclasses share:
 * the view, its view delegate and host, the shadow and ripple drawables, the shadow padding, the
 * elevation values and a visibility state. Subclasses supply drawable state, tint, show, hide and
 * padding updates. isShowing and isHiding combine the view's current visibility with
 * visibilityState, so a transition still in progress is reported by where it is heading.
 */
package com.fenbeza.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;

public abstract class FloatingActionButtonDelegate {
    static final int[] PRESSED_ENABLED_STATE = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
    static final int[] FOCUSED_ENABLED_STATE = new int[]{android.R.attr.state_focused, android.R.attr.state_enabled};
    float elevation;

    final ViewModelHost host;
    public final VisibilityAwareButton view;
    float pressedTranslationZ;
    Drawable shadowDrawable;
    public final Rect shadowPadding = new Rect();
    /**
     * Starts at 0; in the checks below, 1 counts as hiding and 2 as showing.
     */
    int visibilityState = 0;
    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public final ViewDelegate viewDelegate;
    Drawable rippleDrawable;
    StateAnimator shadowAnimator;
    static final Interpolator interpolator = Interpolations.DEFAULT;
    static final int[] ENABLED_STATE = new int[]{android.R.attr.state_enabled};
    static final int[] EMPTY_STATE = new int[0];

    public abstract void setState ( int[] iArr );

    public abstract void setBackgroundTint ( ColorStateList colorStateList );

    public abstract void setBackgroundTintMode ( PorterDuff.Mode mode );

    public abstract void init ();

    void onStateChanged () {
    }

    /**
     * A visible view counts as showing unless state 1 is pending, while a view that is not visible
     * counts as showing only in state 2.
     */
    final boolean isShowing () {
        if ( this.view.getVisibility() != 0 ) {
            return this.visibilityState == 2;
        } else {
            return this.visibilityState != 1;
        }
    }

    /**
     * Mirrors isShowing: a visible view hides only in state 1, and a view that is not visible
     * counts as hiding unless state 2 is set.
     */
    final boolean isHiding () {
        if ( this.view.getVisibility() == 0 ) {
            return this.visibilityState == 1;
        } else {
            return this.visibilityState != 2;
        }
    }

    public abstract void show ( PortalMarker portalMarker );

    public abstract void hide ( PortalMarker portalMarker );

    public boolean isEnabled () {
        return false;
    }

    public abstract void updatePadding ( Rect rect );

    public void onPadding ( Rect outPadding ) {
    }

    FloatingActionButtonDelegate ( VisibilityAwareButton view, ViewDelegate viewDelegate, ViewModelHost host ) {
        this.view = view;
        this.viewDelegate = viewDelegate;
        this.host = host;
    }
}
