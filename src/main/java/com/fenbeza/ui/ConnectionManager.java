/*
 * Drives the server session through integer states, and setState runs the side effects of entering
 * each state only while the manager is active. connect subscribes the packet handlers once and
 * enters state 3, which starts the ConnectionPlanner. The planner reports back through
 * ConnectionStateHandler, which moves to 6 on success and to 0 on failure. LoginCommandHandler
 * moves to 8 after a good login, DisconnectHandler back to 0, and KickedOutHandler to 2. Listeners
 * learn of changes through runnables posted to the engine environment. activeRequests holds the
 * queries to fail or dispose on disconnect, guarded by its own lock.
 */
package com.fenbeza.ui;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionManager {

    /**
     * Owns the server list and the attempt in progress; its currentPlan supplies the current
     * server name.
     */
    public final ConnectionPlanner planner;
    /**
     * Makes connect subscribe the Ack, Noop and Session packet handlers only on its first call, so
     * later connects do not subscribe another set.
     */
    private boolean hooksRegistered;

    /**
     * Queries in flight; every access here locks the list itself, and DisconnectHandler walks it
     * from the end to fail or dispose each query.
     */
    final List<BaseQuery<?, ?, ?>> activeRequests;
    /**
     * Cleared by deactivate; while false, setState still records the state but runs no side
     * effects, and DisconnectHandler and ConnectionStateHandler skip their reset.
     */
    boolean active;
    final ScreenEngine engine;
    final ConnectionListeners connectionListeners;
    /**
     * Holds the ConnectionListener2 status listeners; it is told of retries in state 3 and
     * successes in state 6, and it gets failure reports from ConnectionStateHandler.
     */
    final ConnectionNotifier sessionTracker;
    /**
     * Kept from the last login so relogin and state 7 can reuse it; it is set to null on entering
     * state 5 and after a login packet whose success is false.
     */
    String sessionKey;
    /**
     * setState writes it, and LoginCommandHandler also sets 6 directly after a login error, which
     * skips the side effects.
     */
    public int state;

    public ConnectionManager(ScreenEngine engine) {
        this.activeRequests = new ArrayList<>();
        this.active = true;
        this.engine = engine;
        // The ConnectionStateHandler wraps this manager, so each attempt's outcome comes back as
        // setState(6) or a failure report plus setState(0).
        this.planner = new ConnectionPlanner(engine, new ConnectionStateHandler(this));
        this.connectionListeners = new ConnectionListeners(engine);
        this.sessionTracker = new ConnectionNotifier(engine);
    }

    public final String getCurrentServer() {
        return this.planner.currentPlan.currentName();
    }

    public final void deactivate() {
        this.active = false;
    }

    /**
     * The key is stored before the LoginRequest is queued, so relogin and state 7 can send it
     * again; LoginCommandHandler, subscribed in connect, handles InSessionPacket.
     */
    public final void login(String username, String sessionKey) {
        this.sessionKey = sessionKey;
        engine.eventBus.queueCallback(new LoginRequest(username, sessionKey));
    }

    /**
     * Reuses the login name recorded on the client session; the key may be null after state 5 or a
     * failed login.
     */
    public final void relogin() {
        login(this.engine.session.session.userLogin, this.sessionKey);
    }

    public final boolean isConnected() {
        // True for 6 and above: connected, and logged in (8) as well.
        return this.state >= 6;
    }

    /** Whether requests can go out now: the same as isConnected. */
    public final boolean isReady() {
        return isConnected();
    }

    public final boolean isConnecting() {
        return this.state == 3;
    }

    /**
     * The new state is stored first, so code run from the switch (login in state 7) already sees
     * it. Values with no case, such as 0 and 8, are only recorded.
     */
    final void setState(int newState) {
        int oldState = this.state;
        this.state = newState;
        ArrayUtils.findConstantName(ConnectionManager.class, oldState);
        ArrayUtils.findConstantName(ConnectionManager.class, newState);

        if (this.active) {
            switch (newState) {
                case 2:
                    // State 2, entered by KickedOutHandler, queues a DisconnectCommand at once.
                    engine.eventBus.queueCallback(new DisconnectCommand());
                    break;

                case 3: // CONNECTING
                    if (active) {
                        // Logs a retry and posts OpenTask to the status tracker before the planner
                        // starts.
                        ConnectionNotifier ctr = sessionTracker;
                        ConnectionNotifier.logEvent("conRetry");
                        ctr.engine.environment.post(new OpenTask(ctr));
                    }

                    // The planner's active flag keeps a second state 3 during an attempt from
                    // subscribing its handlers twice or queueing another StartClientCommand;
                    // stopPlanning clears it when the attempt ends.
                    ConnectionPlanner networkMonitor = planner;
                    if (!networkMonitor.active) {
                        networkMonitor.active = true;
                        networkMonitor.engine.eventBus.subscribe(ResetPacket.class, networkMonitor.successHandler);
                        networkMonitor.engine.eventBus.subscribe(TextPacket.class, networkMonitor.networkCheckHandler);
                        StartClientCommand prepareConnection = new StartClientCommand(networkMonitor.currentPlan);
                        networkMonitor.engine.eventBus.queueCallback(prepareConnection);
                    }
                    break;

                case 5:
                    // Entering state 5 forgets the session key, so a later state 7 or relogin
                    // sends null.
                    sessionKey = null;

                    // With open tables, disconnect only after the last one is gone
                    if (engine.session.session.tables.activeTables.size() > 0) {
                        // SeatLoadListener queues the DisconnectCommand once activeTables is
                        // empty, and then removes itself.
                        engine.session.session.tables.addListener(new SeatLoadListener(this));
                        engine.session.session.tables.leaveTables(false);
                    } else {
                        engine.eventBus.queueCallback(new DisconnectCommand());
                    }
                    break;

                case 6: // CONNECTED
                    if (active) {
                        // Posts CloseTask to the status tracker and then onConnect for every
                        // connection listener, both through the engine environment.
                        ConnectionNotifier ctr2 = sessionTracker;
                        ConnectionNotifier.logEvent("conSuccess");
                        ctr2.engine.environment.post(new CloseTask(ctr2));

                        ConnectionListeners lCtr = connectionListeners;
                        ConnectionListeners.logEvent("onConnect");
                        lCtr.engine.environment.post(new OnConnectRunnable(lCtr));
                    }
                    break;

                case 7:
                    // Only queues the request; LoginCommandHandler later moves the state to 8, or
                    // sets 6 on a login error.
                    login(engine.session.session.userLogin, sessionKey);
                    break;

                default:
                    break;
            }
        }
    }

    public final void connect() {
        // Later calls, such as ReconnectController's retry, go straight to state 3 without
        // subscribing a second set of handlers.
        if (!hooksRegistered) {
            engine.eventBus.subscribe(AckPacket.class, new DisconnectHandler(this));
            engine.eventBus.subscribe(InNoopPacket.class, new KickedOutHandler(this));
            engine.eventBus.subscribe(InSessionPacket.class, new LoginCommandHandler(this));
            hooksRegistered = true;
        }

        setState(3); // CONNECTING
    }

    /**
     * Connection listeners receive onConnect, onDisconnect, onKickedOut, onLogin and onLoginError
     * through runnables posted by the handlers.
     */
    public final void addListener(ConnectionListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        connectionListeners.attach(listener);
    }

    public final void removeListener(ConnectionListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        connectionListeners.detach(listener);
    }

    /**
     * Status listeners are attached to the tracker, which gets retry, success and failure reports.
     */
    public final void addStatusListener(ConnectionListener2 listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        sessionTracker.attach(listener);
    }

    public final void removeStatusListener(ConnectionListener2 listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        sessionTracker.detach(listener);
    }

    /**
     * Registers a query so DisconnectHandler can fail its pending callbacks if the state drops to
     * 0; removeRequest and clearRequests take the same lock.
     */
    public final void addRequest(BaseQuery<?, ?, ?> query) {
        synchronized (this.activeRequests) {
            this.activeRequests.add(query);
        }
    }

    public final void removeRequest(BaseQuery<?, ?, ?> query) {
        synchronized (this.activeRequests) {
            this.activeRequests.remove(query);
        }
    }

    public final void clearRequests() {
        synchronized (this.activeRequests) {
            this.activeRequests.clear();
        }
    }
}
