/*
 * Consumer that gives a PlayerView the received PlayerState, copied unless it is a shared
 * constant, with the flag true; onSeatAllIn uses it for seats that have a state.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.PlayerView;
import java.util.function.Consumer;

final class PlayerStateCallback implements Consumer {
    private final PlayerView playerView;

    @Override
    public final void accept(Object value) {
        PlayerView view = playerView;
        PlayerState state = PlayerState.copyIfNotConstant((PlayerState) value);

        view.setState(state, true);
    }

    PlayerStateCallback(PlayerView playerView) {
        super();
        this.playerView = playerView;
    }
}
