/*
 * Handles a tap on one of the toggle buttons. If the tapped child's key differs from the current
 * selection, it records the new key and points the selector at the child's index. It then slides
 * the selector's highlight from its current left edge to that segment's offset over 150 ms. The
 * selection callback runs only when the slide ends.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.portal.view.ToggleButtons;
import com.fenbeza.portal.view.ToggleSelector;

public final class ToggleButtonsClickListener implements View.OnClickListener {

    private final ToggleButtons buttons;

    public ToggleButtonsClickListener(ToggleButtons buttons) {
        this.buttons = buttons;
    }

    @Override
    public final void onClick(View v) {
        ToggleButtons toggle = this.buttons;
        int index = toggle.container.indexOfChild(v);

        // Tapping the button that is already selected does nothing, so neither the animation nor
        // the callback runs.
        if (!toggle.selectedKey.equals(toggle.items.keyAt(index))) {
            toggle.selectedKey = toggle.items.keyAt(index);
            ToggleSelector selector = toggle.selector;
            SelectionNotifier notifier = new SelectionNotifier(toggle);
            selector.selectedIndex = index;
            ValueAnimator2 animator = PropertyAnimator.animateInts(selector, "moveRect", new int[]{(int) selector.rect.left, selector.getSegmentOffset(selector.selectedIndex)});
            animator.setDuration(150);
            // The notifier fires when the animation ends.
            animator.addListener(new SelectorAnimationListener(selector, notifier));
            animator.start();
        }
    }
}
