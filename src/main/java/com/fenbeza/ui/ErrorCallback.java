/*
 * Join callback that sets the tournament inactive on every result, with or without an error.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

final class ErrorCallback implements JoinCallback3 {
    final Tournament2 tournament;
    ErrorCallback(Tournament2 tournament) {
        super();

        this.tournament = tournament;
    }

    @Override
    public final void onJoinResult(TableManager manager, TableId tableId, Exception error) {
        // The manager and table id are not used, but both must be non-null or these checks throw
        // before the tournament is touched.
        Intrinsics.checkParameterIsNotNull(manager, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(tableId, "<anonymous parameter 1>");
        this.tournament.setActive(false);
    }

}
