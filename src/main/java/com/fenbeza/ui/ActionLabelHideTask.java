/*
 * Cross-fades an action label back: the primary label fades in while the secondary fades out over
 * 200 ms. When the set ends, ActionLabelFadeListener runs the pending action unless it was
 * cancelled.
 */
package com.fenbeza.ui;

import android.view.View;

final class ActionLabelHideTask implements Runnable {
    private final ActionLabelView owner;

    public void run() {
        ActionLabelView view = owner;

        // With nothing pending there is no action to run after the fade, so no animation is built.
        if (view.pending == null) {
            return;
        }

        AnimatorSet animation = new AnimatorSet();

        view.primaryLabel.setVisibility(View.VISIBLE);
        view.secondaryLabel.setVisibility(View.VISIBLE);

        Animator2 prompt = PropertyAnimator.ofFloat(
                view.primaryLabel, "alpha", new float[] {
                        0f, 1f
                });

        prompt.setDuration(200L);

        Animator2 fadeOut = PropertyAnimator.ofFloat(
                view.secondaryLabel, "alpha", new float[] {
                        1f, 0f
                });

        fadeOut.setDuration(200L);

        animation.playTogether(prompt, fadeOut);
        animation.setDuration(200L);
        animation.addListener(new ActionLabelFadeListener(view));

        // The running set is kept on the pending label, next to its cancelled flag.
        view.pending.animation = animation;

        animation.start();
    }

    ActionLabelHideTask(ActionLabelView owner) {
        this.owner = owner;
    }
}
