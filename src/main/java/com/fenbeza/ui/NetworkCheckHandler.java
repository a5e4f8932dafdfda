/*
 * Runs on each TextPacket during a connection attempt and checks the network with a new
 * NetworkChecker. If Android reports no active network that is both available and connected, the
 * callback hears false at once and the attempt ends. Otherwise the checker keeps
 * NetworkCheckCallback as its callback, subscribes its response handler to EmptyResponse and
 * queues a PingRequest.
 */
package com.fenbeza.ui;

import android.net.NetworkInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class NetworkCheckHandler implements Function1 {
    private final ConnectionPlanner planner;

    @Override
    public final Object invoke(Object obj) {
        int i = 1;
        NetworkChecker checker = new NetworkChecker(planner.engine);
        StateListener stateListener = new NetworkCheckCallback(planner);
        if (checker.checking) {
            throw new IllegalStateException("network check is already in progress.");
        }
        checker.checking = true;
        NetworkInfo activeNetworkInfo = checker.connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that case counts
        // as unavailable.
        boolean available = activeNetworkInfo == null || !activeNetworkInfo.isAvailable() || !activeNetworkInfo.isConnected() ? false : true;
        if (!available) {
            i = 0;
        }
        if (i == 0) {
            stateListener.onChanged(false);
            checker.checking = false;
        } else {
            // Network is up: ping the server and wait for the answer
            checker.callback = stateListener;
            CommandDispatcher commandDispatcher = checker.dataStore;
            Class responseClass = EmptyResponse.class;
            Function1 responseHandler = checker.responseHandler;
            commandDispatcher.subscribe(responseClass, responseHandler);
            checker.dataStore.queueCallback(new PingRequest());
        }
        return Unit.INSTANCE;
    }

    NetworkCheckHandler(ConnectionPlanner planner) {
        this.planner = planner;
    }
}
