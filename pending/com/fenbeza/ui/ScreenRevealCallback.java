/*
 * When the toast manager reports the owner's marker as showing, posts a ReleaseRunnable for this
 * callback to SidebarHolder's shared handler.
 */
package com.fenbeza.ui;

final class ScreenRevealCallback implements Action {
    final SidebarHolder owner;

    ScreenRevealCallback(SidebarHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (ToastManager.getInstance().isShowing(owner.marker)) {
            SidebarHolder.handler.post(new ReleaseRunnable(this));
        }
    }
}
