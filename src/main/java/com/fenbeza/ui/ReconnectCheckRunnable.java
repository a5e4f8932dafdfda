/*
 * Second action of the ActionPair built in LoadingFragment.attemptSilentLogin; it calls
 * attemptSilentLogin again only when connected with a non-empty user login.
 */
package com.fenbeza.ui;

final class ReconnectCheckRunnable implements Runnable {
    private final LoadingFragment owner;

    ReconnectCheckRunnable(LoadingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LoadingFragment fragment = this.owner;
        if (fragment.getEngine().sessionController.isConnected() && ViewUtils.isNotEmpty(fragment.getEngine().session.session.userLogin)) {
            fragment.attemptSilentLogin();
        }
    }
}
