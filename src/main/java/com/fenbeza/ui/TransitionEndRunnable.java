/*
 * Posted runnable that calls finishTransition on its ActionPanelTransition when the entering
 * group's root runs it.
 */
package com.fenbeza.ui;

final class TransitionEndRunnable implements Runnable {
    final ActionPanelTransition transition;

    @Override
    public void run() {
        this.transition.finishTransition();
    }

    TransitionEndRunnable(ActionPanelTransition transition) {
        this.transition = transition;
    }
}
