/*
 * Routes actions picked in the actions overlay to the table. The int is a seat index and the enum
 * chooses what to do with it: EDIT_NOTE reports the seat to the table listener after mapping it
 * through the current rotation, PIN and UNPIN set the session's pinned seat, and MOVE_HERE asks
 * the game to move to that seat.
 */
package com.fenbeza.ui;

import com.fenbeza.view.ActionsOverlayLayout;
import com.fenbeza.view.ActionsOverlayLayout.Listener.Action;
import com.fenbeza.view.table.TableView;

public final class OverlayActionHandler implements ActionsOverlayLayout.Listener
{
    private final TableView table;

    public OverlayActionHandler(TableView tableView)
    {
        table = tableView;
    }

    @Override
    public final void onAction(int action, Action actionType)
    {
        TableView tableView = table;
        switch (actionType)
        {
            case EDIT_NOTE:
                // When no listener is set, EDIT_NOTE does nothing at all.
                if (tableView.listener != null)
                {
                    // The overlay index is converted with the game's current rotation before it is
                    // reported, so the listener gets the rotated seat.
                    tableView.listener.onSelect(SeatLayouts.getRotatedIndex(tableView.game.getSeatRotation(), action));
                }
                return;
            case PIN:
                tableView.game.getGameHost().context.session.setPinnedSeat(tableView.game.maxSeats, action);
                break;
            case UNPIN:
                // Passes -1 instead of a seat index, keyed by the same maximum seat count that PIN
                // uses.
                tableView.game.getGameHost().context.session.setPinnedSeat(tableView.game.maxSeats, -1);
                break;
            case MOVE_HERE:
                tableView.game.moveHere(action);
                break;
        }

    }
}
