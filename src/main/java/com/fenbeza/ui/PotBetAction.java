/*
 * Offers a pot-sized bet or raise when the table's limit setting is not 0. update records the
 * current bet behind the label. perform computes the pot amount from that recorded bet and sends
 * it only if the pending turn still allows it at that bet and within its minimum and maximum.
 */
package com.fenbeza.ui;

final class PotBetAction extends PlayerAction2 {

    private long potRaisedAt = -1;

    private final String betText, raiseText;

    PotBetAction() {
        betText = "Bet";
        raiseText = "Raise";
    }

    @Override
    public final String getLabel() {
        return (potRaisedAt == 0 ? betText : raiseText) + " Pot";
    }

    @Override
    public final boolean update(final TablePlayer table) {
        boolean potRaisable = false;

        try {
            PlayerState me = table.getPlayingSeat();

            // Offered only while the player can more than cover the call.
            potRaisable = (table.gameSettings.limit != 0)
                    ? ((table.currentBet - me.contributed) < me.stack)
                    : false;

            potRaisable = updateAvailable(potRaisable);
            if (available) {
                if (potRaisable) {
                    potRaisedAt = table.currentBet;
                } else if (table.currentBet != potRaisedAt) {
                    selected = false;
                    potRaisedAt = table.currentBet;
                    potRaisable = true;
                }
            }

            return potRaisable;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean perform(final TablePlayer table) {
        final BetRequest request = table.turnHandler.getPendingTurn();
        try {
            final byte[] data = request.payload;
            if (
                    data.length > 1
                            && (data[1] == 6 || data[1] == 7)
                            && table.currentBet == potRaisedAt
            ) {
                final PlayerState me = table.getPlayingSeat();

                // pot-sized raise, capped by what is left in the stack
                final long raiseAmount = ((potRaisedAt - me.contributed) * 2) + (table.getTotalChips() + me.contributed);
                // With recorded bet 100, contributed 20 and total chips 300 this gives (80 * 2) +
                // 320 = 480; with a stack of 200 the cap of stack plus contribution makes it 220.
                final long potRaiseAmount = Math.min(
                        raiseAmount,
                        me.stack + me.contributed
                );
                // An amount outside the request's range sends nothing and returns false.
                if (potRaiseAmount >= request.minAmount && potRaiseAmount <= request.maxAmount) {
                    table.getGameHost().eventBus.queueCallback(
                            new ActionMessage(
                                    table.tableKey,
                                    request.type,
                                    data[1],
                                    potRaiseAmount
                            )
                    );
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
