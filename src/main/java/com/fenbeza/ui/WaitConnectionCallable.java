/*
 * Loop action that LoadingFragment.attemptSilentLogin adds while the session is not connected. A
 * run that finds a connection calls attemptSilentLogin and removes itself; otherwise it stays
 * queued while the fragment is visible and removes itself once it is not.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class WaitConnectionCallable implements Function0 {
    final LoadingFragment owner;

    WaitConnectionCallable(LoadingFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return tryLogin();
    }

    private Unit tryLogin() {
        Unit unit;
        if (this.owner.getEngine().sessionController.isConnected()) {
            this.owner.attemptSilentLogin();
            this.owner.getEngine().taskQueue.removeLoopAction(this);
            unit = Unit.INSTANCE;
        } else {
            if (!this.owner.isVisible()) {
                this.owner.getEngine().taskQueue.removeLoopAction(this);
            }

            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
