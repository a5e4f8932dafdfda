/*
 * Runnable that carries a failure reason and notifies every connection listener of it through the
 * owner's dispatch.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class FailureTask implements Runnable {
    private final ConnectionNotifier owner;
    private final int code;
    
    @Override
    public final void run() {
        // The reason captured at construction goes to each listener unchanged.
        this.owner.dispatch((Function1<ConnectionListener2, Unit>) listener -> ConnectionNotifier.notifyFailure(this.code, listener));
    }
    
    FailureTask(final ConnectionNotifier owner, final int code) {
        this.owner = owner;
        this.code = code;
    }
}
