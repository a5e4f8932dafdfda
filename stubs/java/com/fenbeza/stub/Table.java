// Stand-in for the game server, which is not rebuilt: one ring table that seats players, takes
// their buy-ins from the accounts it holds, deals from a shuffled deck and plays hands through to
// the pot settled by the hands' ranks; its bot seats check when they can, else call.
package com.fenbeza.stub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A lobby ring table as the client's table packets read it (4 state, 105 seat reserve, 50 sit
 * parameters, 5 sit, 68 a player seated, 6 hand start, 15 an action, 7 deal, 14 your turn, 8 flop,
 * 9 turn, 10 river, 12 winners, 13 table reset). Cards are 0 to 51 (rank card % 13, suit card /
 * 13), 53 a card face down and 54 no card.
 */
final class Table {
    static final int SHORT_TURN = 5;
    static final int TURN = 15;
    static final int LONG_TURN = 30;
    static final String BOT = "Dealerbot";
    static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in table");
        thread.setDaemon(true);
        return thread;
    });

    static final class Seat {
        final String name;
        final Accounts.Account account;
        long stack;
        byte[] cards = {54, 54};
        long bet;
        boolean inHand;
        boolean acted;
        int status = 2; // 0 in the hand, 1 sitting out, 2 waiting for the next hand

        Seat(String name, Accounts.Account account, long stack) {
            this.name = name;
            this.account = account;
            this.stack = stack;
        }
    }

    final Lobby.Table info;
    final Seat[] seats;
    final int[] reserved;
    final byte[] board = {54, 54, 54, 54, 54};
    final List<Connection> watchers = new ArrayList<>();
    final List<Byte> deck = new ArrayList<>();
    int stage;
    int button = -1;
    int turn = -1;
    int turnId;
    long pot;
    long currentBet;
    boolean playing;
    TourPlay tour; // a sit and go's table (TourPlay), else null
    boolean next; // a next table's temporary table (NextHands)
    long satAt; // when the last player sat (later)

    Table(Lobby.Table info) {
        this.info = info;
        this.seats = new Seat[info.maxPlayers];
        this.reserved = new int[info.maxPlayers];
    }

    /** The table of a lobby row, made on its first join. */
    static Table of(Lobby lobby, long id) {
        synchronized (lobby) {
            Table table = lobby.playing.get(id);
            if (table == null) {
                for (Lobby.Table row : lobby.tables) {
                    if (row.id == id) table = new Table(row);
                }
                if (table != null) lobby.playing.put(id, table);
            }
            return table;
        }
    }

    /** A ring table's id as the client writes it: kind 0, the id. */
    Wire.Writer id() {
        if (tour != null) return new Wire.Writer().number(1).number(tour.id).number(info.id);
        if (next) return new Wire.Writer().number(2).number(info.id);
        return new Wire.Writer().number(0).number(info.id);
    }

    /** The table a request names (its id first), or null. */
    static Table named(Lobby lobby, Wire.Reader r) {
        if (r.readInt() == 1) r.readLong();
        long id = r.readLong();
        synchronized (lobby) {
            return lobby.playing.get(id);
        }
    }

    /**
     * Packet 4: a join; the table's whole state, or a flag that there is none. A next table (id
     * kind 2, the players dealt to a table of the pool each hand) answers its name, buy-in range,
     * and no seats.
     */
    static void join(Connection c, Wire.Reader r, Lobby lobby) throws IOException {
        int kind = r.readInt();
        if (kind == 1) r.readLong();
        long id = r.readLong();
        Table table = of(lobby, id);
        if (table != null && kind == 2) {
            Lobby.Table row = table.info;
            Wire.Writer w = new Wire.Writer().number(2).number(id).bool(true).bool(true);
            w.number(row.mode).number(row.limit).number(row.small).number(row.big).number(0).number(0).number(0);
            w.number(row.maxPlayers).number(SHORT_TURN).number(TURN).number(LONG_TURN);
            w.string(row.name).number(table.minBuyIn()).number(table.maxBuyIn()).bool(false).number(0).number(0);
            c.send(4, w.bool(false).bytes());
            return;
        }
        if (table == null) {
            c.send(4, new Wire.Writer().number(0).number(id).bool(false).bytes());
            return;
        }
        synchronized (table) {
            if (!table.watchers.contains(c)) table.watchers.add(c);
            c.send(4, table.state(c).bytes());
            Notes.atTable(c, table);
        }
    }

    /**
     * Settings (mode, limit, stakes, variant, tier), seats, turn times, stage, button, current
     * bet, pot, board, the seat to act with its seconds left, the players (seat, name, stack,
     * status, cards, bet, a byte, seconds, a note level and no note), reserved seats, the waiting
     * list (WaitingList) and the rebuy flag.
     */
    private Wire.Writer state(Connection c) {
        Wire.Writer w = id().bool(true);
        if (tour != null) tour.settings(w, this, c); else w.bool(false).number(info.mode).number(info.limit).number(info.small).number(info.big).number(0).number(0).number(0);
        w.number(seats.length).number(SHORT_TURN).number(TURN).number(LONG_TURN);
        w.number(stage).number(button).number(currentBet).number(pot);
        for (byte card : board) w.number(card);
        w.number(turn).number(turn == -1 ? 0 : TURN);
        int count = 0;
        for (Seat seat : seats) if (seat != null) count++;
        w.number(count);
        for (int i = 0; i < seats.length; i++) {
            Seat seat = seats[i];
            if (seat == null) continue;
            w.number(i).string(seat.name).number(seat.stack).number(seat.status);
            cards(w, seat, seat.account != null && seat.account == c.account);
            w.number(seat.bet).number(0).number(0).number(0).bool(false);
            if (tour != null) w.number(Knockouts.bounty(this, seat)); // a sit and go's seat: its bounty
        }
        if (tour != null) return w.bool(false); // no reserved seats nor buy-in, no rebuy
        count = 0;
        for (int i = 0; i < seats.length; i++) if (seats[i] == null && reserved[i] != 0) count++;
        w.number(count);
        for (int i = 0; i < seats.length; i++) if (seats[i] == null && reserved[i] != 0) w.number(i).bool(true);
        WaitingList.state(w, this, c).bool(true);
        return w;
    }

    private static void cards(Wire.Writer w, Seat seat, boolean mine) {
        w.number(seat.cards.length);
        for (byte card : seat.cards) w.number(mine || card == 54 ? card : 53);
    }

    long minBuyIn() {
        return info.big * 20;
    }

    long maxBuyIn() {
        return info.maxBuyIn();
    }

    void all(int type, Wire.Writer w) {
        byte[] payload = w.bytes();
        for (Connection c : new ArrayList<>(watchers)) {
            try {
                c.send(type, payload);
            } catch (IOException e) {
                watchers.remove(c);
            }
        }
    }

    /** Packet 105: a seat reserved (or given back): seat, reserved, the short form and its seconds. */
    static void reserve(Connection c, Wire.Reader r, Lobby lobby) throws IOException {
        Table table = named(lobby, r);
        if (table == null) return;
        int seat = r.readInt();
        boolean take = r.readBool();
        synchronized (table) {
            boolean free = seat >= 0 && seat < table.seats.length && table.seats[seat] == null;
            boolean done = take && free && table.reserved[seat] == 0 && c.account != null;
            // an account short of the minimum buy-in is refused with the cashier's deposit button
            boolean poor = done && (table.info.mode == 0 ? c.account.chips : c.account.cash) < table.minBuyIn();
            done &= !poor;
            if (done) {
                table.reserved[seat] = 1;
                CLOCK.schedule(() -> { // the reservation lapses unless the player sits in time
                    synchronized (table) {
                        if (table.seats[seat] == null) table.reserved[seat] = 0;
                    }
                }, LONG_TURN, TimeUnit.SECONDS);
            }
            if (!take && free) table.reserved[seat] = 0;
            Wire.Writer w = table.id().number(seat).bool(done);
            if (take && !done) {
                c.send(105, w.bool(false).string(poor ? "Not enough money on the account" : free ? "The seat is being taken" : "The seat is taken").bool(poor).bytes());
                return;
            }
            c.send(105, w.bool(true).number(LONG_TURN).bytes());
        }
    }

    /** Packet 50: the sit parameters: buy-in range and what the account holds. */
    static void sitParams(Connection c, Wire.Reader r, Lobby lobby) throws IOException {
        Table table = named(lobby, r);
        if (table == null || c.account == null) return;
        long balance = table.info.mode == 0 ? c.account.chips : c.account.cash;
        c.send(50, table.id().number(table.minBuyIn()).number(table.maxBuyIn()).number(balance).bytes());
    }

    /**
     * Packet 5: a sit at the reserved seat with a buy-in taken from the account: the player's
     * seat record, or a reason; the others hear packet 68. A bot sits when the player is alone.
     */
    static void sit(Connection c, Wire.Reader r, Lobby lobby) throws IOException {
        Table table = named(lobby, r);
        if (table == null) return;
        int seat = r.readInt();
        long buyIn = r.readLong();
        Accounts.Account me = c.account;
        synchronized (table) {
            String refused = null;
            long balance = me == null ? 0 : table.info.mode == 0 ? me.chips : me.cash;
            if (me == null || seat < 0 || seat >= table.seats.length || table.seats[seat] != null) {
                refused = "The seat is taken";
            } else if (buyIn < table.minBuyIn() || buyIn > table.maxBuyIn()) {
                refused = "The buy-in is out of range";
            } else if (buyIn > balance) {
                refused = "Not enough money on the account";
            }
            if (refused != null) {
                c.send(5, table.id().bool(false).string(refused).bytes());
                return;
            }
            if (table.info.mode == 0) me.chips -= buyIn; else me.cash -= buyIn;
            table.reserved[seat] = 0;
            Seat mine = new Seat(me.name, me, buyIn);
            table.seats[seat] = mine;
            table.satAt = System.currentTimeMillis();
            c.send(5, table.id().bool(true).string(me.name).number(seat).number(buyIn).number(2).number(0).bytes());
            table.seated(seat, c);
            if (table.players() == 1) {
                int free = (seat + table.seats.length / 2) % table.seats.length;
                table.seats[free] = new Seat(BOT, null, table.maxBuyIn());
                table.seated(free, null);
            }
            Chat.greet(table, me.name);
            table.later(1500);
        }
    }

    int seatOf(Connection c) {
        for (int i = 0; i < seats.length; i++) if (seats[i] != null && c.account != null && seats[i].account == c.account) return i;
        return -1;
    }

    /** Packet 17 stands the player up (a hand in play is folded); 19 leaves the table too and is answered with 19. */
    static void standUp(Connection c, Wire.Reader r, Lobby lobby, boolean leave) throws IOException {
        Table table = NextHands.named(c, lobby, r); // a next table's temporary one too: the stack goes back
        if (table == null) return;
        synchronized (table) {
            int seat = table.seatOf(c);
            if (seat != -1 && table.tour == null) { // a tournament's player keeps the seat
                if (table.playing && table.seats[seat].inHand) table.act(seat, 0, 0);
                table.leave(seat);
            }
            if (leave) {
                table.watchers.remove(c);
                c.send(19, table.id().bytes());
            }
        }
    }

    /** Packet 18: a rebuy of the amount from the account: seat -1 (the player's own) and the amount; the others hear 69. */
    static void rebuy(Connection c, Wire.Reader r, Lobby lobby) throws IOException {
        Table table = named(lobby, r);
        if (table == null) return;
        long amount = r.readLong();
        synchronized (table) {
            int seat = table.seatOf(c);
            Seat s = seat == -1 ? null : table.seats[seat];
            long balance = table.info.mode == 0 ? c.account.chips : c.account.cash;
            String refused = s == null ? "You do not sit at this table" : amount <= 0 || s.stack + amount > table.maxBuyIn()
                    ? "The stack would pass the maximum buy-in" : amount > balance ? "Not enough money on the account" : null;
            if (refused != null) {
                c.send(18, table.id().bool(false).bool(false).string(refused).bytes());
                return;
            }
            if (table.info.mode == 0) c.account.chips -= amount; else c.account.cash -= amount;
            s.stack += amount;
            c.send(18, table.id().bool(true).number(-1).number(amount).bytes());
            for (Connection other : new ArrayList<>(table.watchers)) {
                if (other != c) other.send(69, table.id().number(seat).number(amount).bytes());
            }
        }
    }

    /** Packet 68 to the watchers but the one seated: name, seat, stack, status, seconds, no note. */
    void seated(int seat, Connection except) {
        Seat s = seats[seat];
        byte[] payload = id().string(s.name).number(seat).number(s.stack).number(2).number(0).number(0).bool(false).bytes();
        for (Connection c : new ArrayList<>(watchers)) {
            if (c == except) continue;
            try {
                c.send(68, payload);
                Notes.atTable(c, this);
            } catch (IOException e) {
                watchers.remove(c);
            }
        }
    }

    /** Packet 17: the seat is empty; what was left of the stack goes back to the account. */
    void leave(int seat) {
        Seat s = seats[seat];
        if (s.account != null) {
            if (info.mode == 0) s.account.chips += s.stack; else s.account.cash += s.stack;
        }
        seats[seat] = null;
        all(17, id().number(seat));
        WaitingList.seatFreed(this, seat);
    }

    private int players() {
        int count = 0;
        for (Seat seat : seats) if (seat != null && seat.status != 1 && seat.stack > 0) count++;
        return count;
    }

    void later(long millis) {
        CLOCK.schedule(() -> {
            synchronized (Table.this) {
                // a hand waits a second after a player sits: the client adds its own seat on the pass after the sit's reply
                if (!playing && players() >= 2 && System.currentTimeMillis() - satAt >= 1000) startHand();
            }
        }, millis, TimeUnit.MILLISECONDS);
    }

    private int next(int from, boolean inHand) {
        for (int i = 1; i <= seats.length; i++) {
            int seat = ((from + i) % seats.length + seats.length) % seats.length;
            Seat s = seats[seat];
            if (s != null && (inHand ? s.inHand && s.stack > 0 : s.status != 1 && s.stack > 0)) return seat;
        }
        return -1;
    }

    /** Packet 6 (the button), the blinds as packets 15, a shuffled deck dealt as packet 7. */
    private void startHand() {
        playing = true;
        stage = 1;
        pot = 0;
        java.util.Arrays.fill(board, (byte) 54);
        button = next(button, false);
        all(6, id().number(button).number(0));
        for (Seat s : seats) {
            if (s == null) continue;
            s.inHand = s.status != 1 && s.stack > 0;
            s.bet = 0;
            s.acted = false;
            if (s.inHand) s.status = 0;
        }
        int small = players() == 2 ? button : next(button, true);
        int big = next(small, true);
        post(small, info.small, 1);
        post(big, info.big, 2);
        currentBet = info.big;
        deck.clear();
        for (byte card = 0; card < 52; card++) deck.add(card);
        Collections.shuffle(deck);
        List<Integer> dealt = new ArrayList<>();
        for (int i = 0; i < seats.length; i++) {
            Seat s = seats[i];
            if (s != null && s.inHand) {
                s.cards = new byte[]{deck.remove(0), deck.remove(0)};
                dealt.add(i);
            }
        }
        for (Connection c : new ArrayList<>(watchers)) {
            Wire.Writer w = id().number(dealt.size());
            Seat mine = null;
            for (int seat : dealt) {
                w.number(seat);
                if (seats[seat].account != null && seats[seat].account == c.account) mine = seats[seat];
            }
            w.bool(mine != null);
            if (mine != null) cards(w, mine, true);
            try {
                c.send(7, w.bytes());
            } catch (IOException e) {
                watchers.remove(c);
            }
        }
        turn = next(big, true);
        offer();
    }

    private void post(int seat, long blind, int kind) {
        Seat s = seats[seat];
        long paid = Math.min(blind, s.stack);
        s.stack -= paid;
        s.bet = paid;
        all(15, id().number(seat).number(kind));
    }

    /** The seat to act: the player gets packet 14 (call or check, bet or raise with its range); a bot acts. */
    private void offer() {
        Seat s = seats[turn];
        long toCall = currentBet - s.bet;
        int id = turnId = turnId % 63 + 1; // the client answers with it as one raw byte
        if (s.account == null) {
            int seat = turn;
            CLOCK.schedule(() -> {
                synchronized (Table.this) {
                    if (turn == seat && turnId == id) act(seat, toCall > 0 ? 5 : 4, 0);
                }
            }, 400, TimeUnit.MILLISECONDS);
            return;
        }
        int seat = turn;
        CLOCK.schedule(() -> {
            synchronized (Table.this) {
                if (turn == seat && turnId == id) {
                    GameServer.log("table " + info.name + ": the turn timer of seat " + seat + " ran out");
                    if (tour == null && !next) SitOut.timedOut(Table.this, seat); // a ring table's seat folds and sits out
                    else act(seat, toCall > 0 ? 0 : 4, 0);
                }
            }
        }, watching(s) ? TURN : 0, TimeUnit.SECONDS);
        Wire.Writer w = id().number(id).number(toCall > 0 ? 5 : 4);
        long most = s.bet + s.stack;
        long least = Math.min(most, currentBet == 0 ? info.big : currentBet * 2);
        w.bool(most > currentBet);
        if (most > currentBet) w.number(currentBet == 0 ? 6 : 7).number(least).number(most);
        for (Connection c : new ArrayList<>(watchers)) {
            if (c.account != s.account) continue;
            try {
                c.send(14, w.bytes());
            } catch (IOException e) {
                watchers.remove(c);
            }
        }
    }

    private boolean watching(Seat s) {
        for (Connection c : watchers) if (c.account == s.account) return true;
        return false;
    }

    /** Packet 15 from the player: the turn's id, the action (0 fold, 4 check, 5 call, 6 bet, 7 raise) and a bet's total. */
    static void action(Connection c, Wire.Reader r, Lobby lobby) {
        Table table = NextHands.named(c, lobby, r);
        if (table == null) return;
        int id = r.readInt();
        int action = r.readInt();
        long total = action == 6 || action == 7 ? r.readLong() : 0;
        synchronized (table) {
            if (!table.playing || table.turn < 0 || id != table.turnId) return;
            Seat s = table.seats[table.turn];
            if (s.account != c.account) return;
            table.act(table.turn, action, total);
        }
    }

    void act(int seat, int action, long total) {
        Seat s = seats[seat];
        GameServer.log("table " + info.name + ": seat " + seat + " (" + s.name + ") action " + action + (total > 0 ? " to " + total : ""));
        s.acted = true;
        if (action == 0) {
            s.inHand = false;
            s.status = 2;
            all(15, next ? id().number(seat).number(0).bool(true) : id().number(seat).number(0)); // a temporary table's player may go on (NEXT!)
        } else if (action == 5 || action == 4 && currentBet > s.bet) {
            long paid = Math.min(currentBet - s.bet, s.stack);
            s.stack -= paid;
            s.bet += paid;
            all(15, id().number(seat).number(5));
        } else if (action == 6 || action == 7) {
            total = Math.max(Math.min(total, s.bet + s.stack), Math.min(currentBet + info.big, s.bet + s.stack));
            s.stack -= total - s.bet;
            s.bet = total;
            currentBet = total;
            for (Seat other : seats) if (other != null && other != s) other.acted = false;
            all(15, id().number(seat).number(action).number(total));
        } else {
            all(15, id().number(seat).number(4));
        }
        proceed(seat);
    }

    /** The next seat to act, else the next street, else the showdown. */
    private void proceed(int from) {
        List<Integer> left = new ArrayList<>();
        for (int i = 0; i < seats.length; i++) if (seats[i] != null && seats[i].inHand) left.add(i);
        if (left.size() == 1) {
            settle(left);
            return;
        }
        int nextSeat = -1;
        for (int i = 1; i <= seats.length; i++) {
            int seat = (from + i) % seats.length;
            Seat s = seats[seat];
            if (s != null && s.inHand && s.stack > 0 && (!s.acted || s.bet < currentBet)) {
                nextSeat = seat;
                break;
            }
        }
        if (nextSeat != -1) {
            turn = nextSeat;
            offer();
            return;
        }
        for (Seat s : seats) {
            if (s == null) continue;
            pot += s.bet;
            s.bet = 0;
            s.acted = false;
        }
        currentBet = 0;
        turn = -1;
        if (stage == 1) {
            stage = 2;
            for (int i = 0; i < 3; i++) board[i] = deck.remove(0);
            all(8, id().number(board[0]).number(board[1]).number(board[2]));
        } else if (stage == 2 || stage == 3) {
            board[stage + 1] = deck.remove(0);
            stage++;
            all(stage == 3 ? 9 : 10, id().number(board[stage]));
        } else {
            settle(left);
            return;
        }
        int first = next(button, true);
        int canAct = 0;
        for (int seat : left) if (seats[seat].stack > 0) canAct++;
        if (first == -1 || canAct < 2) {
            proceed(button); // nobody can bet: the next street comes at once
            return;
        }
        turn = first;
        offer();
    }

    /** Packet 15 kind 8 shows each hand left, packet 12 pays the pot to the best, 13 clears the table. */
    private void settle(List<Integer> left) {
        for (Seat s : seats) {
            if (s == null) continue;
            pot += s.bet;
            s.bet = 0;
        }
        turn = -1;
        stage = 5;
        List<Integer> winners = new ArrayList<>();
        long best = -1;
        long[] ranks = new long[seats.length];
        byte[][] five = new byte[seats.length][5];
        if (left.size() == 1) {
            winners.add(left.get(0));
        } else {
            while (board[4] == 54) {
                for (int i = 0; i < 5; i++) if (board[i] == 54) board[i] = deck.remove(0);
            }
            for (int seat : left) {
                Seat s = seats[seat];
                Wire.Writer w = id().number(seat).number(8);
                cards(w, s, true);
                all(15, w);
                byte[] seven = {s.cards[0], s.cards[1], board[0], board[1], board[2], board[3], board[4]};
                ranks[seat] = HandRank.best(seven, five[seat]);
                if (ranks[seat] > best) {
                    best = ranks[seat];
                    winners.clear();
                }
                if (ranks[seat] == best) winners.add(seat);
            }
        }
        long share = pot / winners.size();
        Wire.Writer w = id().number(winners.size());
        for (int i = 0; i < winners.size(); i++) {
            int seat = winners.get(i);
            long won = share + (i == 0 ? pot % winners.size() : 0);
            seats[seat].stack += won;
            if (left.size() == 1) {
                w.number(-1).number(0).bool(false);
            } else {
                w.number(HandRank.type(ranks[seat])).number(HandRank.value(ranks[seat])).bool(true);
                for (byte card : five[seat]) w.number(card);
            }
            w.number(seat).number(won);
            if (tour != null) w.number(Knockouts.bounty(this, seats[seat])); // the winner's bounty
        }
        if (tour != null) Knockouts.pay(this, winners);
        all(12, w.number(2));
        if (tour != null) tour.settled(this);
        HandHistory.record(this, left, winners, pot);
        pot = 0;
        CLOCK.schedule(() -> {
            synchronized (Table.this) {
                for (Seat s : seats) {
                    if (s == null) continue;
                    s.cards = new byte[]{54, 54};
                    s.inHand = false;
                    if (s.status == 0) s.status = 2;
                }
                for (int i = 0; i < seats.length; i++) {
                    if (tour == null && seats[i] != null && seats[i].account != null && !watching(seats[i])) leave(i);
                }
                java.util.Arrays.fill(board, (byte) 54);
                stage = 0;
                playing = false;
                if (next) { NextHands.handOver(Table.this); return; }
                all(13, id());
                if (tour != null && tour.handEnded(this)) return;
                later(1500);
            }
        }, 3000, TimeUnit.MILLISECONDS);
    }
}
