/*
 * Ends an avatar transition without touching its timer: it sets the state index, clears the
 * transitioning flag, runs the callback, then redraws so the new state shows.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.AvatarView;

public final class AvatarMoveCallbackTask implements Runnable {
    private final AvatarView view;
    private final int index;
    private final Runnable callback;

    public void run() {
        view.transitionState = index;
        view.transitioning = false;

        callback.run();

        view.invalidate();
    }

    public AvatarMoveCallbackTask(
            AvatarView view,
            int index,
            Runnable callback
    ) {
        this.view = view;
        this.index = index;
        this.callback = callback;
    }
}
