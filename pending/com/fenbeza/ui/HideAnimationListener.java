/*
 * Finishes a hide begun by FloatingActionButtonImpl.hide: when the animation ends it resets
 * visibilityState to 0 and sets the view's visibility.
 */
package com.fenbeza.ui;

import android.view.View;
import android.view.animation.Animation;

final class HideAnimationListener extends AnimationListenerAdapter {
    final FloatingActionButtonImpl owner;
    final boolean fromUser;
    final PortalMarker listener;

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.visibilityState = 0;
        // fromUser is false from the only constructor, so the view ends INVISIBLE, with false
        // passed on.
        owner.view
                .setVisibilityInternal(
                        fromUser
                                ? View.GONE
                                : View.INVISIBLE,
                        fromUser);
    }

    HideAnimationListener(FloatingActionButtonImpl owner, PortalMarker listener) {
        this.owner = owner;
        fromUser = false;
        this.listener = listener;
    }
}
