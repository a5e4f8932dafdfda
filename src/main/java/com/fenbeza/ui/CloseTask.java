/*
 * Runnable that notifies every connection listener of a closed connection, through the owner's
 * dispatch and ConnectionNotifier.notifyClosed.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class CloseTask implements Runnable {
    private final ConnectionNotifier owner;
    
    @Override
    public final void run() {
        this.owner.dispatch((Function1<ConnectionListener2, Unit>) ConnectionNotifier::notifyClosed);
    }
    
    CloseTask(final ConnectionNotifier owner) {
        this.owner = owner;
    }
}
