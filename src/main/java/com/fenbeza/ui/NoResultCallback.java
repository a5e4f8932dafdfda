/*
 * Shared JoinCallback3 that ignores the join result. It null-checks only the manager and the game
 * id, so a null exception is accepted.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

final class NoResultCallback implements JoinCallback3 {
    public static final NoResultCallback INSTANCE = new NoResultCallback();

    @Override
    public final void onJoinResult(TableManager connection,
                                   TableId gameId, Exception exception) {
        Intrinsics.checkParameterIsNotNull(connection, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(gameId, "<anonymous parameter 1>");
    }

    NoResultCallback() {
    }

}
