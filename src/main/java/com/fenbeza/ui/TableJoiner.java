/*
 * Runs a join attempt for one tournament table and reports the outcome to JoinCallbacks. Configure
 * it with setTable and one of the callback setters, then call start. start watches the connection
 * and sends either a session query or a plain request. The reply callbacks, the room listener or a
 * disconnect then end the attempt through complete or notifyResult, and each of these calls stop
 * first.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TableJoiner {
    private final Function3<TimedFlag, TableOptions, Exception, Unit> plainResultCallback;
    /**
     * Set by setCallbacks and setSessionCallbacks and cleared by setPlainCallbacks. It goes into
     * the plain request, picks the callback complete makes, and RoomChangeListener compares it
     * with the tournament's registered state.
     */
    boolean usesCallbacks;
    private final Function3<Long, ActionInfo, Exception, Unit> sessionResultCallback;
    /**
     * 0 after start; 1 once the room listener is attached, which tells stop to detach it.
     */
    int joinStage;
    final ScreenEngine host;
    /**
     * Only setSessionCallbacks sets this; the other setters leave it as it was.
     */
    private boolean useSession;
    private JoinCallbacks callbacks;
    private ChipCountCommandType plainRequest;
    Tournament2 table;
    private ActionsOptionsQuery sessionRequest;
    private final ConnectionListener tournamentObserver;
    final RoomChangeListener roomListener;
    /**
     * Table title from the plain reply, passed on when RoomChangeListener completes.
     */
    String message;

    public TableJoiner(ScreenEngine engine) {
        super();
        host = engine;
        plainResultCallback = new JoinResultCallback(this);
        sessionResultCallback = new TableInfoCallback(this);
        tournamentObserver = new TournamentListener(this);
        roomListener = new RoomChangeListener(this);
    }

    public final TableJoiner setTable(Tournament2 table) {
        this.table = table;
        return this;
    }

    public final TableJoiner setCallbacks(JoinCallbacks callbacks) {
        this.callbacks = callbacks;
        usesCallbacks = true;
        return this;
    }

    public final TableJoiner setSessionCallbacks(JoinCallbacks callbacks) {
        this.callbacks = callbacks;
        usesCallbacks = true;
        useSession = true;
        return this;
    }

    public final TableJoiner setPlainCallbacks(JoinCallbacks callbacks) {
        this.callbacks = callbacks;
        usesCallbacks = false;
        return this;
    }

    /**
     * Needs table and callbacks set beforehand: table.id is read here, and callbacks when the
     * attempt ends.
     */
    public final void start() {
        host.sessionController.addListener(tournamentObserver);
        if (useSession) {
            sessionRequest = new ActionsOptionsQuery(host);
        } else {
            plainRequest = new ChipCountCommandType(host);
        }
        joinStage = 0;
        if (useSession) {
            ActionsOptionsQuery query = sessionRequest;
            query.request(Long.valueOf(table.id.primaryId), sessionResultCallback);
        } else {
            ChipCountCommandType chipCountCommandType = plainRequest;
            chipCountCommandType.request(new TimedFlag(table.id.primaryId, usesCallbacks), plainResultCallback);
        }
    }

    private void stop() {
        host.sessionController.removeListener(tournamentObserver);
        // Requests are nulled after dispose, so a repeated stop call does not dispose them again.
        if (plainRequest != null) {
            ChipCountCommandType chipCountCommandType = plainRequest;
            chipCountCommandType.dispose();
            plainRequest = null;
        }
        if (sessionRequest != null) {
            ActionsOptionsQuery query = sessionRequest;
            query.dispose();
            sessionRequest = null;
        }
        if (joinStage != 0) {
            Tournament2 tournament2 = table;
            RoomChangeListener listener = roomListener;
            tournament2.removeListener(listener);
        }
    }

    final void complete(String message) {
        stop();
        // With usesCallbacks, the session mode gives onReady and the other mode gives onFailedAt
        // with the table's registered time; plain mode gives onFailed.
        if (usesCallbacks) {
            if (useSession) {
                callbacks.onReady();
            } else {
                callbacks.onFailedAt(message, table.registeredOptions.timeMillis);
            }
        } else {
            callbacks.onFailed(message);
        }
    }

    final void notifyResult(boolean timedOut, boolean defaultChips, String message) {
        stop();
        callbacks.onResult(timedOut, defaultChips, message);
    }
}
