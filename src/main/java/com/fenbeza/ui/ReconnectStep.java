/*
 * Handles one response from a network check: it reports success to the waiting StateListener once,
 * then unsubscribes itself from the data store.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ReconnectStep implements Function1 {
    private final NetworkChecker state;
    
    @Override
    public final Object invoke(final Object o) {
        final boolean result = ((EmptyResponse) o).isSuccess();
        // Only a check still in progress is answered; the callback and flag are then cleared, so
        // one check cannot notify its listener twice.
        if (this.state.checking) {
            this.state.callback.onChanged(result);
            this.state.callback = null;
            this.state.checking = false;
        }
        
        // Unsubscribes on every response, even when no check was pending, so later responses are
        // not handled.
        this.state.dataStore.unsubscribe(this.state.responseHandler);
        return Unit.INSTANCE;
    }
    
    ReconnectStep(final NetworkChecker state) {
        this.state = state;
    }
}
