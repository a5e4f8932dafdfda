/*
 * Clears the pending flag of a ring entry once its join answers; error is not checked, so success
 * and failure end the same way.
 */
package com.fenbeza.ui;

final class JoinCallback implements JoinCallback3 {
    private final FilterHandle game;

    JoinCallback(FilterHandle filterHandle) {
        this.game = filterHandle;
    }

    @Override
    public final void onJoinResult(TableManager manager, TableId tableId, Exception error) {
        RingGamesFragment.clearJoining(this.game);
    }
}
