/*
 * Switches between two views either instantly or by a cross-fade, and runs an optional end action
 * once the switch is over. Below SDK 14 every switch is instant and the end action runs at once.
 * From SDK 14 the animate methods fade one view in and the other out, and CrossFadeEndListener
 * hides the faded-out view and runs the action when the fade ends.
 */
package com.fenbeza.ui;

import android.os.Build;
import android.view.View;

public final class CrossFader {
    /**
     * One-shot: every path that runs it sets it back to null, so set it again before each switch.
     */
    public Runnable endAction;
    private final View primaryView;
    /**
     * Fade length passed to both animators in crossFade.
     */
    private final long duration;
    private final View secondaryView;

    public CrossFader(View primaryView, View secondaryView) {
        super();
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        duration = 150L;
    }

    public final boolean isPrimaryVisible() {
        return primaryView.getVisibility() == View.VISIBLE;
    }

    public final boolean isSecondaryVisible() {
        return secondaryView.getVisibility() == View.VISIBLE;
    }

    public final void showPrimary() {
        if (Build.VERSION.SDK_INT < 14) {
            primaryView.setVisibility(View.VISIBLE);
            ViewProperties.setAlpha(primaryView, 1.0f);
            secondaryView.setVisibility(View.GONE);
            Runnable endAction = this.endAction;
            if (endAction != null) {
                endAction.run();
                this.endAction = null;
            }
        } else {
            // From SDK 14 this instant switch neither runs nor clears the end action, and the
            // secondary view goes INVISIBLE rather than GONE as on older SDKs.
            primaryView.setVisibility(View.VISIBLE);
            ViewProperties.setAlpha(primaryView, 1.0f);
            secondaryView.setVisibility(View.INVISIBLE);
        }
    }

    public final void showSecondary() {
        if (Build.VERSION.SDK_INT < 14) {
            primaryView.setVisibility(View.GONE);
            secondaryView.setVisibility(View.VISIBLE);
            ViewProperties.setAlpha(secondaryView, 1.0f);
            Runnable endAction = this.endAction;
            if (endAction != null) {
                endAction.run();
                this.endAction = null;
            }
        } else {
            primaryView.setVisibility(View.GONE);
            ViewProperties.setAlpha(secondaryView, 1.0f);
            secondaryView.setVisibility(View.VISIBLE);
        }
    }

    public final void animateToPrimary() {
        if (Build.VERSION.SDK_INT < 14) {
            showPrimary();
        } else {
            crossFade(primaryView, secondaryView);
        }
    }

    public final void animateToSecondary() {
        if (Build.VERSION.SDK_INT < 14) {
            showSecondary();
        } else {
            crossFade(secondaryView, primaryView);
        }
    }

    /**
     * The first argument fades from 0 to 1 and the second from 1 to 0. Both are made visible
     * first, and clearAnimation stops any fade still running on them, so a quick second switch
     * starts from a known state.
     */
    private void crossFade(View fromView, View toView) {
        fromView.clearAnimation();
        toView.clearAnimation();
        ViewProperties.setAlpha(fromView, 0.0f);
        fromView.setVisibility(View.VISIBLE);
        ViewPropertyAnimator fromAnimator = ViewPropertyAnimator.animate(fromView);
        fromAnimator.addListener(null);
        fromAnimator.alpha(1.0f).setDuration(duration);
        toView.setVisibility(View.VISIBLE);
        ViewProperties.setAlpha(toView, 1.0f);
        ViewPropertyAnimator animator = ViewPropertyAnimator.animate(toView);
        animator.alpha(0.0f)
                .setDuration(duration)
                .addListener(new CrossFadeEndListener(this, toView));
    }
}
