package com.fenbeza.ui;

import com.fenbeza.ui.epy;

/**
 * Behaves like NoResultListener: it takes no action on the join result or on any exception.
 */
final class NoResultCallback implements JoinCallback3 {
    public static final NoResultCallback INSTANCE = new NoResultCallback();

    @Override
    public final void onJoinResult(TableManager connection,
                                   TableId gameId, Exception exception) {
        epy.b(connection, "<anonymous parameter 0>");
        epy.b(gameId, "<anonymous parameter 1>");
    }

    NoResultCallback() {
    }

}
