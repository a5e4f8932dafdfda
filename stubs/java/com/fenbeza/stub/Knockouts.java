// Stand-in for the game server, which is not rebuilt: the bounties of a knockout sit and go.
package com.fenbeza.stub;

import java.util.List;

/**
 * A knockout sit and go (Lobby.Tour kind 1 with a bounty) puts its bounty on each player's head,
 * out of the buy-in: the table state's seat data and the hand result (12) write it. The winner of a
 * hand that knocks players out wins their bounties, paid to the account, and keeps the own.
 */
final class Knockouts {
    /** The bounty on the seat's head at a sit and go's table: the tournament's while the seat has chips. */
    static long bounty(Table table, Table.Seat seat) {
        return seat.stack > 0 ? table.tour.tour.bounty : 0;
    }

    /** After the pot is paid: the bounties of the seats left without chips go to the first winner's account. */
    static void pay(Table table, List<Integer> winners) {
        Table.Seat winner = table.seats[winners.get(0)];
        long won = 0;
        for (Table.Seat s : table.seats) if (s != null && s != winner && s.stack == 0) won += table.tour.tour.bounty;
        if (won == 0 || winner.account == null) return;
        if (table.tour.tour.mode == 0) winner.account.chips += won; else winner.account.cash += won;
        GameServer.log(winner.name + " wins bounties of " + won);
    }
}
