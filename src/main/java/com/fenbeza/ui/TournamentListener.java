/*
 * Ends TableJoiner's attempt as a failed result with an empty message on disconnect or kick-out.
 */
package com.fenbeza.ui;

final class TournamentListener extends EmptyConnectionListener {
    final TableJoiner controller;

    TournamentListener(TableJoiner outer) {
        super();
        controller = outer;
    }

    @Override
    public final void onDisconnect() {
        controller.notifyResult(true, false, "");
    }

    @Override
    public final void onKickedOut() {
        controller.notifyResult(true, false, "");
    }
}
