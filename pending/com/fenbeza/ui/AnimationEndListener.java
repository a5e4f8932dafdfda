/*
 * Forwards only the end of an animation to its SidebarHolder through onAnimationEnded; start and
 * repeat events do nothing, and the stored position is never read inside this class.
 */
package com.fenbeza.ui;

import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
    final int position;
    final SidebarHolder owner;

    @Override
    public final void onAnimationEnd(android.view.animation.Animation animation) {
        owner.onAnimationEnded();
    }

    @Override
    public final void onAnimationStart(android.view.animation.Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(android.view.animation.Animation animation) {

    }

    AnimationEndListener(SidebarHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
