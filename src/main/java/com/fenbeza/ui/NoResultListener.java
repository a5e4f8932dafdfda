package com.fenbeza.ui;

import com.fenbeza.ui.epy;

/**
 * Shared join callback that ignores the result and the exception. Only the first two arguments go
 * through epy.b.
 */
final class NoResultListener implements JoinCallback3 {
    public static final NoResultListener INSTANCE = new NoResultListener();

    @Override
    public final void onJoinResult(TableManager conn, TableId gameId, Exception exception) {
        epy.b(conn, "<anonymous parameter 0>");
        epy.b(gameId, "<anonymous parameter 1>");
    }

    NoResultListener() {
    }


}
