package com.fenbeza.ui;

import android.net.ConnectivityManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Checks network status by pinging the server.
 */
public final class NetworkChecker {
    final CommandDispatcher dataStore;
    final ConnectivityManager connectivityManager;

    // Flag indicating whether a check is already in progress
    boolean checking;
    /**
     * Handler for EmptyResponse, the ping reply. NetworkCheckHandler subscribes it for each check.
     */
    final Function1<EmptyResponse, Unit> responseHandler = new ReconnectStep(this);
    StateListener callback;

    NetworkChecker(ScreenEngine engine) {
        this.dataStore = engine.eventBus;
        // "connectivity" is Context.CONNECTIVITY_SERVICE, hence the cast to ConnectivityManager.
        Object k = engine.environment.getContext().getSystemService("connectivity");
        this.connectivityManager = (ConnectivityManager) k;
    }
}
