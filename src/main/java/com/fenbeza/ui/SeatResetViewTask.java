/*
 * Empties one seat's player view when run. It hides the root, clears the name, status, stack text
 * and cards, and disables both click targets. Only then does it finish the state change.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.view.table.PlayerView;

public final class SeatResetViewTask implements Runnable
{
    private final PlayerView view;
    private final StateChangeAction seat;

    @Override
    public final void run()
    {
        PlayerView playerView = view;
        StateChangeAction action = seat;
        playerView.root.setVisibility(View.INVISIBLE);
        playerView.name.setText("");
        playerView.status.setIndex((byte) -1);
        // Action code 5 makes the stack label blank its text, so the zero stack never shows as
        // all-in.
        playerView.moneyHolder.applyAction(0L, 5);
        playerView.cards.resetCards();
        playerView.avatarView.setClickable(false);
        playerView.freeSeat.setClickable(false);
        // finish() comes last, so the state change completes only after the view has been reset.
        action.finish();
    }

    public SeatResetViewTask(PlayerView playerView, StateChangeAction action)
    {
        view = playerView;
        seat = action;
    }
}
