/*
 * Runnable that notifies every connection listener that the connection opened, through the owner's
 * dispatch and ConnectionNotifier.notifyOpened.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class OpenTask implements Runnable {
    private final ConnectionNotifier owner;
    
    @Override
    public final void run() {
        this.owner.dispatch((Function1<ConnectionListener2, Unit>) ConnectionNotifier::notifyOpened);
    }
    
    OpenTask(final ConnectionNotifier owner) {
        this.owner = owner;
    }
}
