package com.fenbeza.ui;

import com.fenbeza.ui.ajx;
import com.fenbeza.portal.view.ToggleSelector;

public final class SelectorAnimationListener extends AnimatorListenerAdapter2 {

    final ajx callback;
    final ToggleSelector selector;

    SelectorAnimationListener(ToggleSelector selector, ajx callback) {
        this.selector = selector;
        this.callback = callback;
    }

    /**
     * Notifies listeners of the new selection once the slide
     * finishes.
     */
    @Override
    public final void onAnimationEnd(Animator2 animator) {
        this.callback.a(ToggleSelector.getSelectedIndex(this.selector));
    }
}
