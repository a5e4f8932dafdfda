/*
 * Adapts a Runnable into an animator listener: the Runnable runs from onAnimationEnd, and the
 * other callbacks keep the adapter's behaviour.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;

public final class ViewActionRunnable extends AnimatorListenerAdapter2
{
    final PlayerView view;
    final Runnable action;

    public ViewActionRunnable(PlayerView playerView, Runnable runnable)
    {
        view = playerView;
        action = runnable;
    }

    /**
     * The action runs when the animation ends.
     */
    @Override
    public final void onAnimationEnd(Animator2 animator)
    {
        action.run();
    }
}
