/*
 * Keeps the client-side state of one card table: the seats array of PlayerState, per-seat bets,
 * five card bytes revealed by stage, the turn seat with its timeout and deadline, and the
 * logged-in user's seat index. Server packets enter through dispatch, which offers each one to
 * handleTableMessage and, if unhandled, to handleOwnTurn. The handlers change seats and fields and
 * report each change through the GameEventDispatcher notifier, while outgoing requests are queued
 * on gameHost.eventBus. The constructor builds the state from a TableState and applyTableInfo
 * rebuilds it from a later one; setTurnSeatAndTimeout moves the turn and computes its timer.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import com.fenbeza.protocol.data.table.PlayerNote;

import java.util.Arrays;
import java.util.Optional;
import kotlin.jvm.internal.Intrinsics;
import java.util.function.Predicate;
import java.util.function.Function;

public class TablePlayer {

    /**
     * Reset fills these with 54; setStage reports indexes 0 to 2 at stage 2, index 3 at stage 3
     * and index 4 at stage 4.
     */
    public final byte[] holeCards = new byte[5];
    public final RecentHistory pendingActions = new RecentHistory();

    @ActionFlag
    public byte stage;
    public final TableId tableKey;
    public int turnSeat;
    public int turnTimeout;
    /**
     * Table-level state; the values used here are 1 after leaveTable, 2 after resetActionBytes and
     * 8 when the table finishes.
     */
    public int seatState = 0;
    /**
     * Seat the user's place is pinned to on screen, or -1 when the user was not seated at
     * construction; changed through setSeatMask and read by getSeatRotation.
     */
    private int seatMask;
    public long turnDeadline;
    public long currentBet;
    public long stack;
    private final boolean rebuyAllowed;
    private long turnStart;
    private long turnEnd;
    public int minBet;
    public int reservedSeat = -1;
    /**
     * First seat that posted under bet kind 2 since the last resetTable, or -1; a deal starts its
     * turn search right after this seat.
     */
    public int pendingSeat = -1;
    public long reservedAmount;
    public boolean ready;
    public GameType gameSettings;
    private int minStack;
    private int maxStack;
    /**
     * User buffer of length 4 when the game's limit is 3, otherwise 2. Clearing fills it with 54,
     * and a kind-0 bet action by the user copies that many of the user's cards into it.
     */
    public final byte[] actionBytes;

    /**
     * Index of the seat taken by the logged-in user, or -1 if the user is not seated.
     */
    protected int playingSeat = -1;
    /**
     * When false, bet actions play sounds through the host environment.
     */
    private boolean realPlayer = true;
    private final byte shortTimeout;
    private final byte normalTimeout;
    private final byte longTimeout;

    public final TurnManager turnHandler;
    public final PotTracker pot;
    public final int maxSeats;
    /**
     * Chips each seat has put in, indexed by seat and sized to the seat count.
     */
    public final long[] seatBets;
    public final HandResult timer;
    protected final GameEventDispatcher notifier;

    public final long getTotalChips() {
        // Adds every seat's bet back to the stack. applySeatList subtracts the same sum, so a
        // stack of 150 with bets of 20 and 30 is lowered to 100 there, and this method returns 150
        // again.
        long total = 0;
        for (long bet : seatBets)
            total += bet;
        return stack + total;
    }

    public void setWaiting() {
        setSeatState(8);
    }

    public final void setTurnSeatOnly(int seat) {
        setTurnSeatAndTimeout(seat, -1);
    }

    public void resetActionBytes() {
        // States 2 and 8 are left as they are; otherwise the buffer is cleared and the state
        // becomes 2, so a second call does nothing.
        if (this.seatState != 2 && this.seatState != 8) {
            Arrays.fill(this.actionBytes, (byte) 54);
            setSeatState(2);
        }
    }

    public final int findNextEmptySeat(int currentSeat) {
        int turnSeat = currentSeat;
        // Visits every seat once, starting after currentSeat and wrapping, with currentSeat itself
        // last. With 6 seats and currentSeat 4 the order is 5, 0, 1, 2, 3, 4, and from -1 it
        // checks 0 to 5.
        for (int i = currentSeat + 1; i < currentSeat + 1 + this.maxSeats; i++) {
            int seat = i % this.maxSeats;
            if (this.seats[seat] != null && this.seats[seat].status == 0) {
                turnSeat = seat;
                break;
            }
        }
        // If no non-null seat has status 0, the start value comes back unchanged, so -1 in gives
        // -1 out.
        return turnSeat;
    }

    public final int findNextSeatWithHand(int currentSeat) {
        int turnSeat;
        // Same wrap-around order; a seat qualifies when its status is 0 or 3, its dealer flag is
        // clear and its first card is 53, and -1 means none did.
        for (int i = currentSeat + 1; i < currentSeat + 1 + this.maxSeats; i++) {
            turnSeat = i % this.maxSeats;
            if (this.seats[turnSeat] != null && (this.seats[turnSeat].status == 0 || this.seats[turnSeat].status == 3) && !this.seats[turnSeat].dealer
                    && this.seats[turnSeat].cards[0] == 53) {
                return turnSeat;
            }
        }
        turnSeat = -1;
        return turnSeat;
    }

    public final int getSeatMask() {
        return this.seatMask;
    }

    public final TableId getTableKey() {
        return tableKey;
    }

    public final TableId getId() {
        return tableKey;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public final void sendSeatUpdate() {
        // Queues a ProfilePacket2 for this table on the event bus; no local state changes.
        this.gameHost.eventBus.queueCallback(new ProfilePacket2(tableKey));
    }

    /**
     * The seat menu's "move here" on another player's seat: the user's own seat is shown at that
     * place on the screen (the table rotates), as a pinned seat is; the server is not asked.
     */
    public final void moveHere(int seat) {
        setSeatMask(seat);
    }

    /**
     * Marks the user's seat as waiting for the big blind (status 4), as a bet action of kind 3
     * from the server does; the action panel calls it after sending action 3.
     */
    public final void ready() {
        // getPlayingSeat throws IllegalStateException when the user is not seated.
        getPlayingSeat().status = 4;
        this.notifier.dispatchSlot(this.playingSeat, 4, this.getPlayingSeat());
    }

    public final void sendFold() {
        // Only sets the user's status to 2 and notifies listeners; no request is queued here.
        getPlayingSeat().status = 2;
        this.notifier.dispatchSlot(this.playingSeat, 2, this.getPlayingSeat());
    }

    final void setSeat(int seat, PlayerState playerState) {
        this.seats[seat] = playerState;
    }

    protected final ScreenEngine gameHost;
    protected final PlayerState[] seats;

    public void addListener(TablePlayerListener listener) {
        this.notifier.addEventListener(listener);
    }

    public void removeListener(TablePlayerListener listener) {
        this.notifier.removeEventListener(listener);
    }

    public void leaveTable() {
        Utils.validate(TablePlayer.class, this.seatState);
        // The leave request is queued before the state becomes 1, which makes isClosed true.
        this.gameHost.eventBus.queueCallback(new SelectTargetRequest(this.tableKey));
        setSeatState(1);
    }

    public final int getPlayingIndex() {
        return this.playingSeat;
    }

    protected final void resetPlayingSeat() {
        // Sets seat 0, not -1, so isPlaying reports true afterwards.
        this.playingSeat = 0;
    }

    public final byte getShortTimeout() {
        return this.shortTimeout;
    }

    public final byte getNormalTimeout() {
        return this.normalTimeout;
    }

    public final byte getLongTimeout() {
        return this.longTimeout;
    }

    public final TurnManager getTurnHandler() {
        return this.turnHandler;
    }

    public final PlayerState[] getSeats() {
        return this.seats;
    }

    public final int getMaxSeats() {
        return this.maxSeats;
    }
    public final int getMinStack() {
        return this.minStack;
    }
    public final int getMaxStack() {
        return this.maxStack;
    }
    public final boolean hasLimit() {
        // A maximum of -1 means no upper stack limit.
        return this.maxStack != -1;
    }

    public final long getCurrentBet() {
        return this.currentBet;
    }

    /**
     * The seconds a turn lasts.
     */
    public final int getTurnTimeout() {
        return this.turnTimeout;
    }

    public final int getTurnSeat() {
        return this.turnSeat;
    }

    @ActionFlag
    public final byte getStage() {
        return this.stage;
    }

    public final void setRealPlayer(boolean z) {
        this.realPlayer = z;
    }

    public final GameType getGameSettings() {
        return this.gameSettings;
    }

    public final HandResult getTimer() {
        return this.timer;
    }

    public final boolean isFull() {
        int count = 0;
        // SKIPPED placeholders count as taken and ABSTAINED ones do not, so 6 seats holding 5
        // players and one SKIPPED entry are full.
        for (PlayerState seat : this.seats) {
            if (seat != null && seat != PlayerState.ABSTAINED)
                count++;
        }
        return count == this.maxSeats;
    }

    public final boolean canJoin() {
        return !this.tableKey.temporary && !this.tableKey.hasPrimary();
    }

    /**
     * The table is closed once its leave was asked for (seat state 1) or it has finished (8).
     */
    public final boolean isClosed() {
        return this.seatState == 1 || this.seatState == 8;
    }

    public final boolean hasReservedSeat() {
        return this.reservedSeat != -1;
    }

    public final boolean isPlaying() {
        return this.playingSeat >= 0;
    }

    public boolean isFreeGame() {
        return this.gameSettings.mode == 0;
    }

    public final PlayerState getPlayingSeat() {
        if (this.playingSeat < 0)
            throw new IllegalStateException("player is not playing");
        return this.seats[this.playingSeat];
    }

    public final Optional<PlayerState> getSeatOpt(int index) {
        return Optional.ofNullable(this.seats[index]);
    }

    public final RecentHistory getPendingActions() {
        return this.pendingActions;
    }

    public final void sendSeatInfo(int seat) {
        // Listeners receive a copy made by the PlayerState copy constructor, or null for an empty
        // seat, always with status 0.
        this.notifier.dispatchSlot(seat, 0, (PlayerState) this.getSeatOpt(seat).map((Function<PlayerState, PlayerState>) PlayerState::new).orElse(null));
    }

    public final long getTurnStart() {
        return this.turnStart;
    }

    public final long getTurnEnd() {
        return this.turnEnd;
    }

    public final SeatRotation getSeatRotation() {
        return new SeatRotation(this.maxSeats, this.playingSeat, this.seatMask);
    }

    public final long getPot() {
        return this.pot.getValue();
    }

    public final int getSeatState() {
        return this.seatState;
    }

    public final ScreenEngine getGameHost() {
        return this.gameHost;
    }

    /**
     * Looks up the seat of the logged-in user by login name.
     */
    public final void updatePlayingSeat() {
        String login = this.gameHost.context.session.userLogin;
        int seat = 0;
        // Linear scan for the first seat whose player name equals the session login; -1 when none
        // matches, and listeners are told only when one does.
        while (true) {
            if (seat >= this.seats.length) {
                seat = -1;
                break;
            }
            PlayerState state = this.seats[seat];
            if (state != null && state.playerName.equals(login)) {
                break;
            }
            seat++;
        }
        this.playingSeat = seat;
        if (this.playingSeat != -1) {
            this.notifier.dispatchClosed();
        }
    }

    public void addSeat(PlayerDataResult seat) {
        // The seat index comes from the packet, and any entry already there is replaced.
        this.seats[seat.playerData.seat] = new PlayerState(this.gameHost.context.session, seat.playerData);
        if (this.seats[seat.playerData.seat].playerName.equals(this.gameHost.context.session.userLogin)) {
            // For the user's own seat, the pinned seat and playingSeat are set before listeners
            // hear of it; any other player triggers a per-seat notification instead.
            this.seatMask = this.gameHost.context.session.getPinnedSeat(this.maxSeats);
            this.playingSeat = seat.playerData.seat;
            this.notifier.dispatchClosed();
        } else
            this.notifier.dispatch(new SetCountDispatchAction(this.notifier, seat.playerData.seat));
    }

    public final void addToStack(long amount) {
        this.stack += amount;
    }

    public final void setTurnStart(long turnStart) {
        this.turnStart = turnStart;
    }

    public final void setTurnEnd(long turnEnd) {
        this.turnEnd = turnEnd;
    }

    protected boolean handleOwnTurn(Packet msg) {
        boolean showTurn = false;
        // Returns true for every listed type, whether acted on or ignored, and false for any
        // other, which dispatch then drops.
        switch (msg.type) {
            case 13:
                resetTable();
                break;
            case 14:
                {
                    BetRequest betRequest = ((EffectMessage) msg).effect;
                    // Echoes the request's type back to the server, then starts the user's turn
                    // with the default timeout.
                    this.gameHost.eventBus.queueCallback(new ByteDataPacket2(this.tableKey, betRequest.type));
                    setTurnSeatAndTimeout(this.playingSeat, -1);
                    PlayerState seat = this.seats[this.playingSeat];
                    // Forces the user's status back to 0 if it differed, and notifies listeners.
                    if (seat.status != 0) {
                        seat.status = 0;
                        this.notifier.dispatchSlot(this.playingSeat, 0, seat);
                    }
                    TurnManager turn = this.turnHandler;
                    Intrinsics.checkNotNull(betRequest, "yourTurnData");
                    turn.pendingTurn = betRequest;
                    ActionSelector turns = turn.turns;
                    PlayerAction2 selected;
                    // A selected index of -1 means no action was preselected.
                    if (turns.selected == -1) {
                        selected = null;
                    } else {
                        selected = turns.actions[turns.selected];
                    }
                    // A preselected action that still applies is executed without prompting
                    if (selected != null && selected.available && selected.perform(turn.table))
                        turn.pendingTurn = null;
                    else
                        showTurn = true;
                    // Cleared whether or not the preselection ran, so a preselection covers one
                    // turn only.
                    turn.turns.reset();
                    if (showTurn) {
                        this.notifier.dispatch(new OwnerDispatchAction(this.notifier));
                    }
                    break;
                }
            case 19:
                setSeatState(8);
                break;
            case 105:
                handleReserveSeat((SlotPacket) msg);
                break;
            case 106:
                {
                    ServerConfigPacket packet3 = (ServerConfigPacket) msg;
                    // flags carries the seat index. While the user is seated, an enabled entry is
                    // stored as SKIPPED without a notification; otherwise it is announced with
                    // status 11, and a disabled entry empties the seat with status 6.
                    int index = packet3.flags;
                    if (packet3.enabled) {
                        if (isPlaying()) {
                            this.seats[index] = PlayerState.SKIPPED;
                            break;
                        }
                        setSeatAndNotify(index, 11, PlayerState.SKIPPED);
                        break;
                    }
                    setSeatAndNotify(index, 6, null);
                    break;
                }
            case 107:
                {
                    WaitingQueueResponse waitingQueue = ((InPlayerInfoPacket) msg).info;
                    this.notifier.dispatch(new PositionDispatchAction(this.notifier, waitingQueue));
                    break;
                }
            case 108:
                {
                    IntPairMessage rangePacket = (IntPairMessage) msg;
                    // data2 and data3 become the stack range read by getMinStack and getMaxStack.
                    this.minStack = rangePacket.data2;
                    this.maxStack = rangePacket.data3;
                    this.notifier.dispatch(new EnterDispatchAction(this.notifier));
                    break;
                }
            case 109:
                {
                    ExpiringMessage expiringPacket = (ExpiringMessage) msg;
                    // The reservation is recorded and then handled on the same path as type 105 by
                    // wrapping it in a new SlotPacket, before the exit notification and the switch
                    // to screen 5.
                    this.reservedSeat = expiringPacket.info;
                    this.reservedAmount = expiringPacket.expiryTime;
                    handleReserveSeat(new SlotPacket(this.tableKey, this.reservedSeat, this.reservedAmount));
                    this.notifier.dispatch(new ExitDispatchAction(this.notifier));
                    this.gameHost.switchScreen(new ScreenInfo(5, this.tableKey));
                    break;
                }
            // Accepted but ignored.
            case 115:
                break;
            default:
                return showTurn;
        }
        return true;
    }

    private void handleReserveSeat(SlotPacket reserveSeatMessage) {
        ReserveResponse msg = reserveSeatMessage.slot;
        // Seats and reservation fields are left alone when the reservation has no end time.
        if (msg.hasNoEndTime())
            new StringBuilder("onMeReserveSeat: RESERVE ").append(msg.reserved).append(" ERROR");
        else if (msg.reserved) {
            // A reservation marks the seat ABSTAINED with status 12, and a release empties it with
            // status 6.
            this.reservedSeat = msg.seat;
            this.reservedAmount = msg.endReserveTime;
            setSeatAndNotify(msg.seat, 12, PlayerState.ABSTAINED);
        } else
            setSeatAndNotify(msg.seat, 6, null);
    }

    private void setSeatAndNotify(int seat, int status, PlayerState state) {
        this.seats[seat] = state;
        this.notifier.dispatchSlot(seat, status, state);
    }

    public void setStage(@ActionFlag byte stage) {
        // Both the old and the new stage go through validation before the change. Stage 0, which
        // resetTable sets directly, is not accepted here and throws IllegalArgumentException, as
        // does any value outside 1 to 5.
        Utils.validate(ActionFlag.class, this.stage);
        Utils.validate(ActionFlag.class, stage);
        this.stage = stage;
        switch (stage) {
            case 1:
                this.notifier.dispatch(new ValueDispatchAction(this.notifier, this.minBet));
                break;
            case 2:
                this.notifier.dispatch(new ByteArrayDispatchAction(this.notifier, new byte[]{this.holeCards[0], this.holeCards[1], this.holeCards[2]}));
                break;
            case 3:
                this.notifier.dispatch(new ByteValueDispatchAction(this.notifier, this.holeCards[3]));
                break;
            case 4:
                this.notifier.dispatch(new ByteDispatchAction(this.notifier, this.holeCards[4]));
                break;
            case 5:
                this.notifier.dispatch(new ClosedOwnerDispatchAction(this.notifier));
                break;
            default:
                throw new IllegalArgumentException(String.valueOf(stage));
        }
    }

    public final void setSeatMask(int seatMask) {
        if (this.seatMask != seatMask) {
            // Listeners hear only an actual change.
            this.seatMask = seatMask;
            this.notifier.dispatch(new HeldDispatchAction(this.notifier, seatMask));
        }
    }

    public final void setSeatState(int seatState) {
        // The comparison is made before assignment so the notification fires only on a change,
        // while both values still pass through validation.
        boolean changed = this.seatState != seatState;
        Utils.validate(SeatStateFlag.class, this.seatState);
        Utils.validate(SeatStateFlag.class, seatState);
        this.seatState = seatState;
        if (changed) {
            this.notifier.dispatch(new SeatChangedDispatchAction(this.notifier, seatState));
        }
    }

    public final void resetHoleCards() {
        Arrays.fill(this.holeCards, (byte) 54);
    }

    private void setHoleCards(byte[] bArr) {
        // Copies exactly five bytes, so a shorter source makes arraycopy throw
        // IndexOutOfBoundsException.
        System.arraycopy(bArr, 0, this.holeCards, 0, 5);
    }

    public final void resetActionBuf() {
        Arrays.fill(this.actionBytes, (byte) 54);
    }

    public final void resetTable() {
        // Returns the hand fields to their empty values; the turn is cleared through
        // setTurnSeatAndTimeout, which also notifies listeners.
        this.stage = 0;
        this.minBet = -1;
        this.pendingSeat = -1;
        this.currentBet = 0L;
        this.stack = 0L;
        resetHoleCards();
        resetActionBuf();
        setTurnSeatAndTimeout(-1, -1);
        for (int i = 0; i < this.maxSeats; i++) {
            if (this.seats[i] != null) {
                this.seats[i].clearCards();
                // Seats with status 1, 11 or 12 keep it; every other occupied seat becomes 2, and
                // listeners receive a copy.
                if (this.seats[i].status != 1 && this.seats[i].status != 11 && this.seats[i].status != 12) {
                    this.seats[i].status = 2;
                    this.notifier.dispatchSlot(i, 2, new PlayerState(this.seats[i]));
                }
            }
        }
        this.timer.clear();
        this.notifier.dispatchReset();
    }

    public final void sendPots(int[] seats, long rake) {
        notifier.dispatch(new ArrayTimedDispatchAction(notifier, seats, rake));
    }

    final void handleBetUpdate(SeatResult humanBet) {
        // A negative seat stands for the user's own seat.
        int seat = humanBet.seat >= 0 ? humanBet.seat : this.playingSeat;
        // When the user's status is 1, an unselect request is queued before the amount is applied.
        if (seat == this.playingSeat && this.seats[this.playingSeat].status == 1)
            this.gameHost.eventBus.queueCallback(new UnselectRequest(this.tableKey));
        // endTime is used as the amount added to the seat's stack and reported to listeners.
        this.seats[seat].addStack(humanBet.endTime);
        this.notifier.dispatch(new TimedDispatchAction(this.notifier, seat, humanBet.endTime));
    }

    protected boolean handleTableMessage(Packet msg) {
        // Returns false for unknown types so dispatch can pass them on; exceptions propagate
        // unchanged.
        try {
            switch (msg.type) {
                case 7:
                    {
                        IndexedDataPacket deal = (IndexedDataPacket) msg;
                        int[] dealtSeats = deal.indices;
                        byte[] hand = deal.extra;
                        // Each seat listed in indices gets cards: the user's seat gets the
                        // packet's hand and the others are filled with 53. A listed seat whose
                        // status is neither 0 nor 3 becomes 0, and an unlisted seat at status 0
                        // becomes 2 and loses its cards.
                        for (int i = 0; i < this.maxSeats; i++) {
                            if (Utils.contains(dealtSeats, i)) {
                                PlayerState seat = this.seats[i];
                                if (i == this.playingSeat)
                                    seat.setCards(hand);
                                else
                                    Arrays.fill(seat.cards, (byte) 53);
                                if (seat.status != 3 && seat.status != 0) {
                                    seat.status = 0;
                                    this.notifier.dispatchSlot(i, 0, new PlayerState(seat));
                                }
                            } else if (this.seats[i] != null) {
                                PlayerState seat = this.seats[i];
                                if (seat.status == 0) {
                                    seat.status = 2;
                                    seat.clearCards();
                                    this.notifier.dispatchSlot(i, 2, new PlayerState(seat));
                                }
                            }
                        }
                        this.notifier.dispatch(new PotsDispatchAction(this.notifier, dealtSeats));
                        // The turn goes to the first status-0 seat after pendingSeat, so with
                        // pendingSeat 2 and 6 seats the order is 3, 4, 5, 0, 1, 2.
                        setTurnSeatAndTimeout(findNextEmptySeat(this.pendingSeat), -1);
                        return true;
                    }
                case 15:
                    handleBetAction((StatePacket) msg);
                    return true;
                case 16:
                    {
                        InSimpleStatePacket sitOutPacket = (InSimpleStatePacket) msg;
                        int seat = sitOutPacket.level;
                        // A level of -1 stands for the user's own seat.
                        if (seat == -1) {
                            seat = this.playingSeat;
                        }
                        if (sitOutPacket.enabled) {
                            this.seats[seat].status = 1;
                            byte firstCard = this.seats[seat].cards[0];
                            // Sitting out clears the cards only when the first card is 54 or 53,
                            // so any other card values stay on the seat.
                            if (firstCard == 54 || firstCard == 53)
                                this.seats[seat].clearCards();
                            if (seat == this.playingSeat)
                                Arrays.fill(this.actionBytes, (byte) 54);
                        } else {
                            this.seats[seat].status = 2;
                            this.seats[seat].clearCards();
                        }
                        this.notifier.dispatchSlot(seat, this.seats[seat].status, new PlayerState(this.seats[seat]));
                        return true;
                    }
                case 17:
                    {
                        // value is the seat being vacated; when it is the user's, playingSeat
                        // becomes -1 and the action buffer is cleared before the seat is emptied.
                        byte position = ((BytePacket17) msg).value;
                        boolean self = position == this.playingSeat;
                        if (self) {
                            this.playingSeat = -1;
                            Arrays.fill(this.actionBytes, (byte) 54);
                        }
                        this.seats[position] = null;
                        // The user leaving a table without a primary gets its own notification
                        // instead of the per-seat one.
                        if (self && !tableKey.hasPrimary()) {
                            this.notifier.dispatch(new IndexPairOwnerDispatchAction(this.notifier, position));
                            return true;
                        }
                        this.notifier.dispatch(new ChangeDispatchAction(this.notifier, position));
                        return true;
                    }
                case 20:
                    setTurnSeatAndTimeout(((BytePacket20) msg).value, -1);
                    return true;
                case 25:
                    {
                        SeatAmountPacket readyMessage = (SeatAmountPacket) msg;
                        // Marks the seat not ready; if it holds the turn, the timer restarts using
                        // the packet's amount as the timeout in seconds.
                        byte seat = readyMessage.seat;
                        this.seats[seat].ready = false;
                        this.notifier.dispatchSeatReady(seat);
                        if (seat == this.turnSeat)
                            setTurnSeatAndTimeout(seat, readyMessage.amount);
                        return true;
                    }
                case 26:
                    {
                        byte seat2 = ((BytePacket26) msg).value;
                        // Marks the seat ready; if it holds the turn, the timer restarts with the
                        // default, which for a ready seat depends on whether it has cards.
                        this.seats[seat2].ready = true;
                        this.notifier.dispatchSeatReady(seat2);
                        if (seat2 == this.turnSeat)
                            setTurnSeatAndTimeout(seat2, -1);
                        return true;
                    }
                case 68:
                    addSeat(((PlayerNoteUpdatePacket) msg).note);
                    return true;
                case 69:
                    handleBetUpdate(((InTimerPacket) msg).timer);
                    return true;
                case 90:
                    {
                        IntValuePacket secondsPacket = (IntValuePacket) msg;
                        // Stores the user's timeout and reports it with the user's seat; throws
                        // when the user is not seated.
                        getPlayingSeat().timeout = secondsPacket.value;
                        this.notifier.dispatch(new PairDispatchAction(this.notifier, this.playingSeat, secondsPacket.value));
                        return true;
                    }
                case 91:
                    {
                        PlayerNote playerNote = ((PlayerNoteResultPacket) msg).note;
                        // The first non-null seat whose player name equals the note's name takes
                        // the note, and its index goes to listeners; without a match nothing
                        // changes.
                        OptionalChain.of(this.seats)
                                .filter((Predicate<PlayerState>) Utils::isNotNull)
                                .filter((Predicate<PlayerState>) ps -> ps.playerName.equals(playerNote.name))
                                .findFirst()
                                .ifPresent(state -> {
                                    state.note = playerNote;
                                    int playerIndex = Utils.indexOf(this.seats, state);
                                    this.notifier.dispatch(new NoteDispatchAction(this.notifier, playerIndex, playerNote));
                                });
                        return true;
                    }
                default:
                    return false;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    protected void handleBetAction(StatePacket resultMessage) {
        // version carries the seat and kind the action; unknown kinds are ignored.
        byte playerSeat = resultMessage.version;
        switch (resultMessage.kind) {
            case 0:
                this.notifier.dispatchTimed(playerSeat, 1, 0L);
                // At stage 5 the seat is flagged, set to status 2 and emptied, and the turn moves
                // to the next seat still holding a hand of 53s.
                if (this.stage == 5) {
                    this.seats[playerSeat].dealer = true;
                    this.seats[playerSeat].status = 2;
                    this.seats[playerSeat].clearCards();
                    this.notifier.dispatchSlot(playerSeat, 2, new PlayerState(this.seats[playerSeat]));
                    setTurnSeatAndTimeout(findNextSeatWithHand(playerSeat), -1);
                } else {
                    if (playerSeat == this.playingSeat) {
                        // Before clearing, the user's cards are copied into actionBytes, up to the
                        // buffer's length.
                        System.arraycopy(this.seats[playerSeat].cards, 0, this.actionBytes, 0, this.actionBytes.length);
                    }
                    this.seats[playerSeat].clearCards();
                    // A seat at status 4 keeps it; any other becomes 2.
                    if (this.seats[playerSeat].status != 4) {
                        this.seats[playerSeat].status = 2;
                        this.notifier.dispatchSlot(playerSeat, 2, new PlayerState(this.seats[playerSeat]));
                    }
                    if (!this.realPlayer)
                        gameHost.environment.getHost().playSound(0L);
                    BaseHandler.advanceStreet(this, playerSeat);
                }
                return;
            case 1:
                {
                    // Posts min(small stake, stack). With a small stake of 50 and a stack of 30
                    // the seat's bet is 30, yet currentBet becomes 50, and the seat goes to status
                    // 3 once its stack reads 0.
                    long bet500 = Math.min(this.gameSettings.stakes.small, this.seats[playerSeat].stack);
                    this.seats[playerSeat].deduct(bet500);
                    this.seatBets[playerSeat] = bet500;
                    this.currentBet = this.gameSettings.stakes.small;
                    this.notifier.dispatchTimed(playerSeat, 2, bet500);
                    if (this.seats[playerSeat].stack == 0L) {
                        this.seats[playerSeat].status = 3;
                        this.notifier.dispatchSlot(playerSeat, 3, new PlayerState(this.seats[playerSeat]));
                    }
                    setTurnSeatAndTimeout(-1, -1);
                    if (!this.realPlayer)
                        this.gameHost.environment.getHost().playSound(2L);
                    return;
                }
            case 2:
                {
                    // Only the first kind-2 seat since the last reset is kept as pendingSeat.
                    if (this.pendingSeat < 0)
                        this.pendingSeat = playerSeat;
                    long call250 = Math.min(this.gameSettings.stakes.big, this.seats[playerSeat].stack);
                    this.seats[playerSeat].deduct(call250);
                    this.seatBets[playerSeat] = call250;
                    this.currentBet = this.gameSettings.stakes.big;
                    this.notifier.dispatchTimed(playerSeat, 3, call250);
                    if (this.seats[playerSeat].stack == 0L) {
                        this.seats[playerSeat].status = 3;
                        this.notifier.dispatchSlot(playerSeat, 3, new PlayerState(this.seats[playerSeat]));
                    }
                    if (!this.realPlayer)
                        this.gameHost.environment.getHost().playSound(2L);
                    return;
                }
            case 3:
                this.seats[playerSeat].status = 4;
                this.notifier.dispatchSlot(playerSeat, 4, new PlayerState(this.seats[playerSeat]));
                return;
            case 4:
                this.notifier.dispatchTimed(playerSeat, 5, 0L);
                if (!this.realPlayer)
                    this.gameHost.environment.getHost().playSound(1L);
                this.seats[playerSeat].dealer = true;
                BaseHandler.advanceStreet(this, playerSeat);
                return;
            case 5:
                {
                    // Pays currentBet minus what the seat contributed, capped by its stack.
                    // currentBet 100, contribution 40 and stack 200 give 60, which is added to
                    // seatBets rather than replacing it.
                    long rebuy300 = Math.min(this.currentBet - this.seats[playerSeat].contributed, this.seats[playerSeat].stack);
                    this.seats[playerSeat].deduct(rebuy300);
                    this.seatBets[playerSeat] += rebuy300;
                    this.notifier.dispatchTimed(playerSeat, 4, rebuy300);
                    if (this.seats[playerSeat].stack == 0L) {
                        this.seats[playerSeat].status = 3;
                        this.notifier.dispatchSlot(playerSeat, 3, new PlayerState(this.seats[playerSeat]));
                    }
                    if (!this.realPlayer)
                        this.gameHost.environment.getHost().playSound(2L);
                    this.seats[playerSeat].dealer = true;
                    BaseHandler.advanceStreet(this, playerSeat);
                    return;
                }
            case 6:
            case 7:
                {
                    // id is the new total bet, and the seat pays the difference from its
                    // contribution. For example 300 minus 100 takes 200, while currentBet and
                    // seatBets both take the total 300.
                    long rebuy400 = resultMessage.id;
                    long rebuy350 = rebuy400 - this.seats[playerSeat].contributed;
                    this.seats[playerSeat].deduct(rebuy350);
                    this.currentBet = rebuy400;
                    this.seatBets[playerSeat] = rebuy400;
                    this.notifier.dispatchTimed(playerSeat, resultMessage.kind, rebuy350);
                    if (this.seats[playerSeat].stack == 0L) {
                        this.seats[playerSeat].status = 3;
                        this.notifier.dispatchSlot(playerSeat, 3, new PlayerState(this.seats[playerSeat]));
                    }
                    if (resultMessage.kind == 6) {
                        if (!this.realPlayer)
                            this.gameHost.environment.getHost().playSound(3L);
                    } else if (!this.realPlayer)
                        this.gameHost.environment.getHost().playSound(4L);
                    this.seats[playerSeat].dealer = true;
                    BaseHandler.advanceStreet(this, playerSeat);
                    return;
                }
            case 8:
                {
                    // Shows the seat's cards; at stage 5 the turn moves on to the next seat with a
                    // hand of 53s, otherwise the turn is cleared.
                    byte[] hand = resultMessage.payload;
                    this.seats[playerSeat].setCards(hand);
                    this.notifier.dispatch(new BytesDispatchAction(this.notifier, playerSeat, hand));
                    this.seats[playerSeat].dealer = true;
                    if (this.stage == 5)
                        setTurnSeatAndTimeout(findNextSeatWithHand(playerSeat), -1);
                    else
                        setTurnSeatAndTimeout(-1, -1);
                    return;
                }
            default:
                return;
        }
    }

    public final void dispatch(Packet msg) {
        // handleOwnTurn's return value is ignored.
        if (!handleTableMessage(msg)) {
            handleOwnTurn(msg);
        }
    }

    /**
     * Builds the table state from the initial table update.
     *
     * @param gameHost the screen engine that hosts this table
     * @param self     the table update with the table's settings and seats
     */
    public TablePlayer(ScreenEngine gameHost, TableState self) {
        this.gameHost = gameHost;
        // The notifier is created before applySeatList and setTurnSeatAndTimeout run, because both
        // dispatch through it.
        this.notifier = new GameEventDispatcher(this);
        this.tableKey = self.table.bet;
        setHoleCards(self.table.innerPad);
        this.gameSettings = self.table.history;
        this.maxSeats = self.table.handId;
        this.shortTimeout = self.table.position;
        this.normalTimeout = self.table.action;
        this.longTimeout = self.table.round;
        this.stage = self.table.phase;
        this.minBet = self.table.pot;
        this.turnSeat = self.table.currentBet;
        this.turnTimeout = self.table.minRaise;
        this.turnDeadline = self.table.stack;
        this.rebuyAllowed = self.table.allIn;
        this.currentBet = self.table.timeLeftMillis;
        // applySeatList later subtracts the seats' contributions from this value.
        this.stack = self.table.startMillis;
        this.minStack = self.table.seatCount;
        this.maxStack = self.table.buttonSeat;
        this.timer = new HandResult(this);
        // Both arrays are sized by handId before applySeatList fills them.
        this.seats = new PlayerState[self.table.handId];
        this.seatBets = new long[self.table.handId];
        if (self.seats != null) {
            applySeatList(self.seats);
            setTurnSeatAndTimeout(self.table.currentBet, -1);
        }
        this.pot = new PotTracker(this);
        this.actionBytes = new byte[this.gameSettings.limit == 3 ? 4 : 2];
        Arrays.fill(this.actionBytes, (byte) 54);
        this.turnHandler = new TurnManager(this);
        // applySeatList has set playingSeat; when no entry is the user's, the mask stays -1.
        if (this.playingSeat != -1)
            this.seatMask = this.gameHost.context.session.getPinnedSeat(self.table.handId);
        else
            this.seatMask = -1;
    }

    private void setTurnSeatAndTimeout(int seat, int preselectTimeout) {
        int from = this.turnSeat;
        this.turnSeat = seat;
        if (seat != -1) {
            // A timeout of -1 asks for the default. At stage 5 it is normalTimeout / 3 with
            // integer division, so 20 gives 6. Otherwise a ready seat with cards gets
            // normalTimeout, a ready seat without cards gets shortTimeout, and a seat that isn't
            // ready gets longTimeout.
            if (preselectTimeout == -1) {
                preselectTimeout = this.normalTimeout / 3;
                if (this.stage != 5) {
                    if (this.seats[seat].ready) {
                        if (this.seats[seat].hasCards())
                            preselectTimeout = this.normalTimeout;
                        else
                            preselectTimeout = this.shortTimeout;
                    } else
                        preselectTimeout = this.longTimeout;
                }
            }
            this.turnTimeout = preselectTimeout;
            // Timeouts are seconds and the deadline is wall-clock milliseconds, so 15 gives now
            // plus 15000.
            this.turnDeadline = System.currentTimeMillis() + preselectTimeout * 1000L;
        } else {
            // With no turn seat the timeout is 0 and the deadline -1, while listeners still
            // receive the timeout value passed in.
            this.turnTimeout = 0;
            this.turnDeadline = -1L;
        }
        // The notification carries the previous turn seat along with the new one and the timeout.
        this.notifier.dispatch(new QuadDispatchAction(this.notifier, from, seat, preselectTimeout));
    }

    /**
     * Clears the per-seat bets and the current bet.
     */
    public final void resetSeatBets() {
        Arrays.fill(this.seatBets, 0L);
        this.currentBet = 0L;
    }

    protected void applySeatList(PlayerNoteData[] occupied) {
        final ClientSession player = this.gameHost.context.session;
        // The user's seat, all bets and all seats are cleared before the list is applied, so seats
        // missing from it end up empty.
        this.playingSeat = -1;
        Arrays.fill(this.seatBets, 0L);
        Arrays.fill(this.seats, null);
        if (occupied != null) {
            for (PlayerNoteData seatInfo : occupied) {
                PlayerState playerState;
                // Positions 11 and 12 map to the shared SKIPPED and ABSTAINED placeholders; any
                // other value builds a PlayerState from the entry.
                switch (seatInfo.position) {
                    case 11:
                        playerState = PlayerState.SKIPPED;
                        break;
                    case 12:
                        playerState = PlayerState.ABSTAINED;
                        break;
                    default:
                        playerState = new PlayerState(player, seatInfo);
                        break;
                }
                this.seats[seatInfo.seat] = playerState;
                // If several entries are marked as the user's, the last one wins.
                if (playerState.isSelf) {
                    this.playingSeat = seatInfo.seat;
                }
            }
        }
        long chips = 0;
        for (int i = 0; i < this.seatBets.length; i++) {
            if (this.seats[i] != null) {
                this.seatBets[i] = this.seats[i].contributed;
                chips += this.seatBets[i];
            }
        }
        // Contributions move out of the stack into seatBets, so a stack of 150 with contributions
        // of 20 and 30 leaves 100.
        this.stack -= chips;
        // Restarts the turn timer for the current turn seat, if there is one.
        if (this.turnSeat != -1) {
            setTurnSeatAndTimeout(this.turnSeat, -1);
        }
    }

    final void applyConfig(HandState self) {
        this.stage = self.phase;
        this.minBet = self.pot;
        this.currentBet = self.timeLeftMillis;
        this.stack = self.startMillis;
        // A null history keeps the previous game settings.
        if (self.history != null) {
            this.gameSettings = self.history;
        }
        setHoleCards(self.innerPad);
        this.turnSeat = self.currentBet;
        this.minStack = self.seatCount;
        this.maxStack = self.buttonSeat;
    }

    public void applyTableInfo(TableState update) {
        // applyConfig runs first, so applySeatList subtracts bets from the new stack value and
        // restarts the timer for the new turn seat.
        applyConfig(update.table);
        applySeatList(update.seats);
        notifier.dispatchOpened();
    }

}
