/*
 * Animator listener that passes the selector's selected index to a consumer when its slide
 * animation ends. When that consumer is a SelectionNotifier, the index is ignored and the selected
 * key is reported instead.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;
import com.fenbeza.portal.view.ToggleSelector;

public final class SelectorAnimationListener extends AnimatorListenerAdapter2 {

    final Consumer callback;
    final ToggleSelector selector;

    SelectorAnimationListener(ToggleSelector selector, Consumer callback) {
        this.selector = selector;
        this.callback = callback;
    }

    /**
     * Notifies listeners of the new selection once the slide
     * finishes.
     */
    @Override
    public final void onAnimationEnd(Animator2 animator) {
        this.callback.accept(ToggleSelector.getSelectedIndex(this.selector));
    }
}
