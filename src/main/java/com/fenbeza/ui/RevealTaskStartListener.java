package com.fenbeza.ui;

/**
 * When the rotation phase ends, every card gets its target value. An empty playerCards does
 * nothing.
 */
public final class RevealTaskStartListener extends AnimatorListenerAdapter2 {
    final RevealTask task;

    @Override
    public final void onAnimationEnd(Animator2 animation) {
        int size = this.task.playerCards.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                // targetValues must have at least playerCards.size() entries.
                this.task.playerCards.getCard(i).setCard(this.task.targetValues[i]);
                if (i != size) {
                    i++;
                } else {
                    return;
                }
            }
        }
    }

    RevealTaskStartListener(RevealTask revealTask) {
        this.task = revealTask;
    }
}
