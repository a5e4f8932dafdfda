package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared join callback that ignores the result and the exception. Only the first two arguments go
 * through Intrinsics.checkParameterIsNotNull.
 */
final class NoResultListener implements JoinCallback3 {
    public static final NoResultListener INSTANCE = new NoResultListener();

    @Override
    public final void onJoinResult(TableManager conn, TableId gameId, Exception exception) {
        Intrinsics.checkParameterIsNotNull(conn, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(gameId, "<anonymous parameter 1>");
    }

    NoResultListener() {
    }


}
