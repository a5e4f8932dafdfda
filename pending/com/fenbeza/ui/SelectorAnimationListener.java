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
     * Notifies at animation start, so listeners learn of the new selection before the slide
     * finishes.
     */
    @Override
    public final void onAnimationStart(Animator2 animator) {
        this.callback.a(ToggleSelector.getSelectedIndex(this.selector));
    }
}
