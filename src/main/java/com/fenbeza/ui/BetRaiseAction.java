/*
 * Offers a fixed-size bet or raise when the table's limit setting is 0. update sizes it from the
 * big blind and the current bet and records the bet it was sized at. perform sends it only when
 * the pending turn allows it and the current bet still equals that recorded one.
 */
package com.fenbeza.ui;

final class BetRaiseAction extends PlayerAction2 {

    private long raisedAt = -1;
    private long raiseAmount = 0;

    private final String betLabel, raiseLabel;

    BetRaiseAction() {
        betLabel = "Bet ";
        raiseLabel = "Raise ";
    }

    @Override
    public final String getLabel() {
        return (raisedAt == 0 ? betLabel : raiseLabel) + ChipFormatter.formatAmountCompact(raiseAmount);
    }

    @Override
    public final boolean update(final TablePlayer table) {
        boolean raisable = false;
        try {
            final PlayerState me = table.getPlayingSeat();

            // the bet size doubles from the third stage on
            final long minBetSize = ((table.gameSettings.limit == 0)
                    ? table.gameSettings.getBig() * (table.stage >= 3 ? 2 : 1)
                    : 0);

            // Raising is offered only while the current bet is under four bet sizes and the player
            // can more than cover the call; big blind 20 at stage 3 gives size 40 and a cap of
            // 160.
            raisable = table.gameSettings.limit == 0
                    && table.currentBet < (4 * minBetSize)
                    && (table.currentBet - me.contributed) < me.stack;

            raisable = updateAvailable(raisable);
            if (available) {
                // The raise is the call plus one bet size, capped by the stack: current bet 120,
                // contributed 40 and stack 500 give 120.
                final long potentialRaiseAmount = Math.min(
                        me.stack,
                        table.currentBet + minBetSize - me.contributed
                );
                if (raisable) {
                    raisedAt = table.currentBet;
                    raiseAmount = potentialRaiseAmount;
                } else if (table.currentBet != raisedAt || raiseAmount != potentialRaiseAmount) {
                    selected = false;
                    raisedAt = table.currentBet;
                    raiseAmount = potentialRaiseAmount;
                    raisable = true;
                }
            }

            return raisable;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean perform(final TablePlayer table) {
        final BetRequest request = table.turnHandler.getPendingTurn();
        try {
            final byte[] data = request.payload;
            // payload[1] must be 6 or 7, and the bet must not have moved since the label was
            // built.
            if (
                    data.length > 1
                            && (data[1] == 6 || data[1] == 7)
                            && table.currentBet == raisedAt
            ) {
                // The message carries the code from payload[1] with an amount of 0.
                table.getGameHost().eventBus.queueCallback(
                        new ActionMessage(
                                table.tableKey,
                                request.type,
                                data[1],
                                0
                        )
                );
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
