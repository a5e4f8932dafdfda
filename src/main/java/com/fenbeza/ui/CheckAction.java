/*
 * Offers a check when the player has already matched the current bet; perform sends it only when
 * the pending turn's first payload byte is 4.
 */
package com.fenbeza.ui;

final class CheckAction extends PlayerAction2 {

    private final String label;

    CheckAction() {
        label = "Check";
    }

    @Override
    public final String getLabel() {
        return label;
    }

    @Override
    public final boolean update(final TablePlayer table) {
        final PlayerState me = table.getPlayingSeat();
        // Returns whether availability flipped, which also drops any preselection.
        return updateAvailable(table.currentBet == me.contributed);
    }

    @Override
    public final boolean perform(final TablePlayer table) {
        final BetRequest request = table.turnHandler.getPendingTurn();
        if (request.payload[0] == 4) {
            table.getGameHost().eventBus.queueCallback(
                    new ActionMessage(
                            table.tableKey,
                            request.type,
                            (byte) 4
                    )
            );
            return true;
        }
        return false;
    }
}
