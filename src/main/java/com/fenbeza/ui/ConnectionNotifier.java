/*
 * Observable for connection listeners that turns connection events into calls on each registered
 * ConnectionListener2. Failures are posted to the engine environment as a FailureTask; the static
 * helpers wrap each listener method as a Unit-returning function for dispatch.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ConnectionNotifier extends SafeObservable<ConnectionListener2> {
    final ScreenEngine engine;
    
    ConnectionNotifier(final ScreenEngine engine) {
        super(false);
        this.setName("mopo-net.rlisteners");
        this.engine = engine;
    }
    
    final void reportFailure(final int reason) {
        Intrinsics.checkParameterIsNotNull("conFailure", "event");
        // Posts instead of notifying directly, so listeners run from the environment's queue
        // rather than on the caller's thread.
        this.engine.environment.post(((Runnable)(new FailureTask(this, reason))));
    }

    /**
     * Adapter that calls one listener's onFailure with the given reason and returns Unit so it
     * fits a Function1.
     */
    static final Unit notifyFailure(final int reason, final ConnectionListener2 listener) {
        listener.onFailure(reason);
        return Unit.INSTANCE;
    }

    static final Unit notifyClosed(final ConnectionListener2 listener) {
        listener.onClosed();
        return Unit.INSTANCE;
    }

    static final Unit notifyOpened(final ConnectionListener2 listener) {
        listener.onOpened();
        return Unit.INSTANCE;
    }
}
