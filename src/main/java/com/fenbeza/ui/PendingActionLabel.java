/*
 * An action waiting on an ActionLabelView. run executes it, then clears the owner's pending slot
 * so the owner no longer refers to it.
 */
package com.fenbeza.ui;

public final class PendingActionLabel {
    public final ActionLabelView owner;
    public Animator2 animation;
    public boolean cancelled;

    final Runnable action;

    public final void run() {
        this.action.run();
        this.owner.pending = null;
    }

    public PendingActionLabel(
            ActionLabelView owner,
            Runnable action
    ) {
        this.owner = owner;
        this.action = action;
    }
}
