/*
 * Offers to call the current bet. update records the bet and the capped call amount behind the
 * label, and perform sends the call only while both still match, so the amount sent is the one the
 * label showed.
 */
package com.fenbeza.ui;

final class CallAction extends PlayerAction2 {

    private long amount = 0;
    private boolean blind;
    private long lastPosition = -1;

    private final String callPrefix, blindLabel;

    CallAction() {
        callPrefix = "Call ";
        blindLabel = "blind";
    }

    @Override
    public final String getLabel() {
        return (callPrefix + (blind ? blindLabel : ChipFormatter.formatAmountCompact(amount)));
    }

    @Override
    public final boolean update(final TablePlayer table) {
        boolean callable = false;
        try {
            final PlayerState me = table.getPlayingSeat();
            callable = table.currentBet > me.contributed;

            final long toCall = table.currentBet - me.contributed;
            // The call is capped at the stack: bet 100, contributed 30 and stack 50 give 50.
            final long callAmount = Math.min(me.stack, toCall);

            callable = updateAvailable(callable);
            if (available) {
                // At stage 1, a bet equal to the big blind shows as "Call blind" instead of an
                // amount.
                blind = table.stage == 1 && table.currentBet == table.gameSettings.getBig();
                if (callable) {
                    lastPosition = table.currentBet;
                    amount = callAmount;
                } else if (table.currentBet != lastPosition || callAmount != amount) {
                    selected = false;
                    lastPosition = table.currentBet;
                    amount = callAmount;
                    callable = true;
                }
            }

            return callable;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean perform(final TablePlayer table) {
        final BetRequest request = table.turnHandler.getPendingTurn();
        try {
            // Only a pending turn whose first payload byte is 5 takes a call.
            if (request.payload[0] == 5) {
                final PlayerState me = table.getPlayingSeat();
                final long toCall = table.currentBet - me.contributed;
                final long callAmount = Math.min(me.stack, toCall);

                if (table.currentBet == lastPosition && callAmount == amount) {
                    table.getGameHost().eventBus.queueCallback(
                            new ActionMessage(
                                    table.tableKey,
                                    request.type,
                                    (byte) 5,
                                    callAmount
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
