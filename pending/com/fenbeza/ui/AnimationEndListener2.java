/*
 * Forwards the end of an Android view animation to its SidebarHolder owner so it can react once
 * the animation finishes; start and repeat events are ignored.
 */
package com.fenbeza.ui;

import android.view.animation.Animation;

final class AnimationEndListener2 implements Animation.AnimationListener {
    final SidebarHolder owner;
    
    @Override
    public final void onAnimationEnd(final Animation animation) {
        // Called by the animation framework once the animation completes, and only then, so the
        // owner is notified a single time per run.
        this.owner.onAnimationFinished();
    }
    
    @Override
    public final void onAnimationStart(final Animation animation) {
    }
    
    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    AnimationEndListener2(final SidebarHolder owner) {
        this.owner = owner;
    }
}
