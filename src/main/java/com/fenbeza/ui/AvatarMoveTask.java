/*
 * Reports a state change on the avatar, from its transitionState as read when run is called to the
 * stored index.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.AvatarView;

public final class AvatarMoveTask implements Runnable {
    private final AvatarView view;
    private final int index;

    public void run() {
        view.onStateChanged(view.transitionState, index);
    }

    public AvatarMoveTask(AvatarView view, int index) {
        this.view = view;
        this.index = index;
    }
}
