/*
 * Static steps shared by the street-change handlers, all acting on the TablePlayer passed in. A
 * handler calls hasPendingBets and, if it is true, collectBets to move positive seat bets into the
 * stack and send the pot. It then sets the stage and calls finishAction to clear playing seats'
 * flags, the seat bets and the turn seat. Last, advanceStreet picks the next turn.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public abstract class BaseHandler<T extends ByteDataPacket> implements PacketHandler<T> {
    static final void finishAction(TablePlayer table) {
        OptionalChain.of(table.getSeats()).filter((Predicate<PlayerState>) Seats::isPlaying).forEach(ResetCardFlagsConsumer.INSTANCE);
        table.resetSeatBets();
        table.turnHandler.setTurnSeat(-1);
    }

    /**
     * Returns true as soon as any of the first maxSeats entries is positive; zero or negative bets
     * count as no bet.
     */
    static final boolean hasPendingBets(TablePlayer table) {
        int i = 0;
        while (i < table.maxSeats) {
            if (table.seatBets[i] > 0) {
                return true;
            }
            i++;
        }
        return false;
    }

    public static void collectBets(TablePlayer table) {
        int index = 0;
        // When currentBet is 0 nothing happens, not even the seat-bet reset. Example: seatBets {0,
        // 50, 100, 0} gives indexes {1, 2} and entriesSum 150, which is added to the stack and
        // sent with those indexes.
        if (table.currentBet > 0) {
            long[] seatBets = table.seatBets;
            int count = 0;
            for (long bet : seatBets) {
                if (bet > 0) {
                    count++;
                }
            }
            if (count > 0) {
                int[] indexes = new int[count];
                long entriesSum = 0;
                for (int j = 0; j < table.maxSeats; j++) {
                    if (table.seatBets[j] > 0) {
                        indexes[index] = j;
                        entriesSum += table.seatBets[j];
                        index++;
                    }
                }
                table.addToStack(entriesSum);
                table.turnHandler.setTurnSeat(-1);
                table.sendPots(indexes, entriesSum);
            }
            table.resetSeatBets();
            OptionalChain.of(table.getSeats()).filter((Predicate<PlayerState>) Seats::isPlaying).forEach(ResetCardTimeConsumer.INSTANCE);
        }
    }

    public static void advanceStreet(TablePlayer table, int action) {
        int seatedCount = 0;
        long maxBet = 0;
        boolean roundComplete = false;
        // Stages 0 and 5 skip the completeness check, so the turn always moves on to the next seat
        // there.
        if (table.stage != 0 && table.stage != 5) {
            seatedCount = TableHelper.INSTANCE.countSeatedPlayers(table.getSeats());
            maxBet = TableHelper.INSTANCE.maxChips(table.getSeats());
            roundComplete = true;
            for (int i = 0; i < table.maxSeats; i++) {
                // An empty seat counts as done through orElse(true), and the first seat that
                // EntryPredicate rejects stops the scan.
                if (!((Boolean) table.getSeatOpt(i).map(new EntryPredicate(table, seatedCount, maxBet)).orElse(Boolean.valueOf(true))).booleanValue()) {
                    roundComplete = false;
                    break;
                }
            }
        }
        if (roundComplete) {
            collectBets(table);
            table.setTurnSeatOnly(-1);
            return;
        }
        table.setTurnSeatOnly(table.findNextEmptySeat(action));
    }
}
