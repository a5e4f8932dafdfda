/*
 * Offers a fold, labelled "Check/Fold" when the player owes nothing.
 */
package com.fenbeza.ui;

final class FoldAction extends PlayerAction2 {

    private boolean checked;

    @Override
    public final String getLabel() {
        return (checked ? "Check/Fold" : "Fold");
    }

    @Override
    public final boolean update(final TablePlayer table) {
        boolean foldable, checkable;
        final PlayerState me = table.getPlayingSeat();

        checkable = table.currentBet == me.contributed;
        foldable = table.currentBet > me.contributed;
        // Available whenever the contribution does not exceed the current bet; the result of
        // updateAvailable is ignored, so only a switch between the two labels is reported as a
        // change.
        updateAvailable(checkable || foldable);

        final boolean changed;
        if (checkable) {
            changed = (!checked);
            checked = true;
        } else {
            changed = checked;
            checked = false;
        }

        return changed;
    }

    @Override
    public final boolean perform(final TablePlayer table) {
        final BetRequest request = table.turnHandler.getPendingTurn();
        // When the pending turn's first byte is 4, that byte, the one CheckAction sends, is sent
        // back; otherwise 0 is sent, and true is returned either way.
        if (request.payload[0] == 4) {
            table.getGameHost().eventBus.queueCallback(
                    new ActionMessage(
                            table.tableKey,
                            request.type,
                            request.payload[0]
                    )
            );
        } else {
            table.getGameHost().eventBus.queueCallback(
                    new ActionMessage(
                            table.tableKey,
                            request.type,
                            (byte) 0
                    )
            );
        }
        return true;
    }
}
