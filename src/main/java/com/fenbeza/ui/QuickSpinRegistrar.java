/*
 * Handles the replies of a quick-spin sign-up as static callbacks that share one registrar: a
 * positive queue id starts a follow-up long query, a registration carrying a tour id opens or
 * joins that tour, and a player check reports success. Any error, missing id or failed check ends
 * in notifyFailure, which hands false to resultListener, and only onPlayerCheckResult hands true.
 * resultListener has to be set before a reply arrives, or reading it throws.
 */
package com.fenbeza.ui;

import com.fenbeza.controller.quickstart.QuickSpinQueueScheduleHandler;
import com.fenbeza.controller.quickstart.QuickSpinTournamentResponseHandler;
import com.fenbeza.model.ScreenInfo;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuickSpinRegistrar {
    /**
     * Receives true or false for each report; if it is left unset, any report throws
     * UninitializedPropertyAccessException.
     */
    Function1<? super Boolean, Unit> resultListener;
    final ScreenEngine engine;
    final boolean playMoney;

    public QuickSpinRegistrar(ScreenEngine engine, boolean playMoney) {
        Intrinsics.checkNotNullParameter(engine, "engine");
        this.engine = engine;
        this.playMoney = playMoney;
    }

    public static final void onRegisterResult(QuickSpinRegistrar registrar, TimedMessage registerResult, Exception e) {
        boolean found = false;
        // A null error with no duration falls through to the failure report below, just as an
        // error does.
        if (e == null) {
            if (registerResult == null) {
                Intrinsics.throwNpe();
            }
            if (registerResult.hasDuration()) {
                // The server text is shown and the tour recorded as pending before any screen
                // change.
                registrar.engine.activity.getSettings().showTextFor(registerResult.text, 3000L);
                registrar.engine.session.session.tours.getTourInfo().addPending(registerResult.duration);
                // The duration carries the tournament id; its start notice is now expected.
                TableId tourId = new TableId(registerResult.duration, 0L, false, 14);
                Iterable<Tournament2> tables = (Iterable) registrar.engine.session.session.tours;
                // Already joined tournaments are opened directly instead of joining again.
                if (!(tables instanceof Collection) || !((Collection) tables).isEmpty()) {
                    Iterator<Tournament2> iterator = tables.iterator();
                    while (iterator.hasNext()) {
                        if (Intrinsics.areEqual(iterator.next().getId(), tourId)) {
                            found = true;
                            break;
                        }
                    }
                }
                if (found) {
                    // A match switches straight to the tour's screen and skips the join request.
                    registrar.engine.switchScreen(new ScreenInfo(4, tourId));
                    return;
                }
                // Otherwise the join is sent, and QuickSpinTournamentResponseHandler handles its
                // reply.
                registrar.engine.session.session.tours.joinTourWithCallback(tourId, new QuickSpinTournamentResponseHandler(registrar));
                return;
            }
        }
        registrar.notifyFailure();
    }

    public static final void onPlayerCheckResult(QuickSpinRegistrar registrar, Tournament2 queryResult, Exception exc) {
        if (exc != null) {
            registrar.notifyFailure();
        } else {
            if (queryResult == null) {
                Intrinsics.throwNpe();
            }
            // A check that is not fully passed counts as failure.
            if (!queryResult.isAllChecked()) {
                registrar.notifyFailure();
            } else {
                Function1<? super Boolean, Unit> listener = registrar.resultListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resultListener");
                }
                listener.invoke(true);
            }
        }
    }

    public static final void onQueueScheduleResult(QuickSpinRegistrar registrar, Long queryResult, Exception exc) {
        if (exc == null) {
            if (queryResult == null) {
                Intrinsics.throwNpe();
            }
            // Zero or a negative id counts as failure, e.g. 0 goes to notifyFailure, while 17 is
            // sent on as the next query.
            if (queryResult > 0L) {
                new LongValueQuery(registrar.engine).enqueue(queryResult, new QuickSpinQueueScheduleHandler(registrar));
                return;
            }
        }
        registrar.notifyFailure();
    }

    private final void notifyFailure() {
        Function1<? super Boolean, Unit> listener = this.resultListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resultListener");
        }
        listener.invoke(false);
    }
}
