/*
 * Extends the table player with tournament play. handleTableMessage handles packets 21, 72, 76 and
 * 80, and handleOwnTurn handles 22, 23, 24, 77, 78, 82, 83, 84 and 115; every other type goes to
 * the base class. Seat state moves through setSeatState among 3 to 8, and listener removal and
 * leaveTable read it too. Table and seat changes go out through the inherited notifier, while
 * session events and login status go through eventDispatcher. A listener that is a
 * PlayerSessionListener is attached to both.
 */
package com.fenbeza.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Predicate;
import java.util.function.Supplier;
import kotlin.jvm.internal.Intrinsics;

public class PlayerSession extends TablePlayer {

    /**
     * Stays null until the first case 72 notice is a TimedAlert. Cases 82 and 83 build a new
     * ActionStatus from its flags and publish that on every update.
     */
    private ActionStatus loginState;
    /**
     * Holds the text shown for seat state 7. It comes from a later case 72 notice's text, a
     * LockedNotice's tableName or a case 84 name.
     */
    public String failureReason;
    public final Tournament2 entityDispatcher;
    public PlayerState2 sessionInfo;
    public final SessionNotifier eventDispatcher;
    /**
     * Set by case 76 on a failed reply without a seat. It is cleared by a successful 76, by case
     * 22 and by clearLastError.
     */
    private RebuyFailureInfo lastError;
    /**
     * Set by case 77 and given the current time by case 115. setStage(1) clears it.
     */
    public RebuyInfo mapState;
    /**
     * The table from case 24, kept only while seat state is not 4; both getters return it.
     */
    private TableId pendingNote;
    /**
     * Attached to the tournament in the constructor; setWaiting passes the same instance to
     * removeListener.
     */
    private final TournamentListener2 tournamentListener = new TourTableHolder(this);
    /**
     * The first case 72 notice. Later 72 packets leave it unchanged and update only failureReason.
     */
    private Notice currentLocation;

    public final Tournament2 getEntityList() {
        return this.entityDispatcher;
    }

    /**
     * Rejecting and accepting the rematch both enter seat state 6 before sending. A case 82 reply
     * that fails or does not select moves the state from 6 back to 5.
     */
    public final void rejectRematch() {
        this.setSeatState(6);
        // The packet carries the tournament's primary id and false; acceptRematch sends true.
        this.gameHost.eventBus.queueCallback(new TimedFlagPacket(this.tableKey.primaryId, false));
    }

    public final void acceptRematch() {
        this.setSeatState(6);
        this.gameHost.eventBus.queueCallback(new TimedFlagPacket(this.tableKey.primaryId, true));
    }

    public final ActionStatus getLoginState() {
        if (this.loginState == null) {
            // Thrown when no TimedAlert has arrived yet to create the status.
            throw new IllegalStateException("invalid call");
        } else {
            return this.loginState;
        }
    }

    public final void refreshSessionInfo() {
        PlayerState2 current = this.sessionInfo;
        // The field then points to a new object, while code still holding the old reference keeps
        // it; case 22 calls this.
        this.sessionInfo = new PlayerState2(current);
    }

    public final Notice getLocation() {
        if (this.currentLocation == null) {
            // Thrown before any case 72 packet has arrived.
            throw new IllegalStateException("");
        }
        return this.currentLocation;
    }

    public final RebuyFailureInfo getLastError() {
        return this.lastError;
    }

    public final void clearLastError() {
        this.lastError = null;
    }

    public final RebuyInfo getMapState() {
        return this.mapState;
    }

    public final PlayerState2 getSessionInfo() {
        return this.sessionInfo;
    }

    public final PlayerState2 getTourInfo() {
        // Returns the same object as getSessionInfo.
        return this.sessionInfo;
    }

    /**
     * The tournament entry's timer (registeredOptions): case 72 gives a SeatNotice its seat here,
     * and every other notice -1.
     */
    public final int getTimerTs() {
        return this.entityDispatcher.registeredOptions.getCount();
    }

    public final boolean isSessionActive() {
        // Case 23 rebuilds sessionInfo with sitting set to true.
        return this.sessionInfo.sitting;
    }

    public final String getFailureReason() {
        return failureReason;
    }

    public final TableId getPendingNote2() {
        return this.pendingNote;
    }

    /**
     * The table the server moves this player to (case 24, which also sets seat state 8), or null.
     */
    public final TableId getTableToMove() {
        return this.pendingNote;
    }

    @Override
    protected final boolean handleTableMessage(Packet message) {
        boolean result;
        switch (message.type) {
            // Takes the ante from each listed seat and moves it into this table's stack.
            case 21: {
                int[] seats = ((IntArrayPacket) message).values;
                long[] amounts = new long[seats.length];
                long limit = gameSettings.stakes.ante;
                int i = 0;
                ArrayList<Integer> allInSeats = new ArrayList<>();
                for (int seat : seats) {
                    long stack = this.seats[seat].stack;
                    // A seat pays its whole stack when the stack is at most the ante. With an ante
                    // of 50, stacks of 30 and 200 pay 30 (all-in, status 3) and 50 (150 left),
                    // adding 80 to stack. A stack of 0 pays 0 and is also marked all-in.
                    long amount = Math.min(stack, limit);
                    // the whole stack is taken: the seat is all-in
                    if (amount == stack) {
                        this.seats[seat].status = 3;
                        allInSeats.add(Integer.valueOf(seat));
                    }
                    amounts[i] = amount;
                    i++;
                    this.seats[seat].stack -= amount;
                    this.stack += amount;
                }
                SessionNotifier dispatcher = this.eventDispatcher;
                // amounts[i] belongs to seats[i]. The list is sent before the per-seat all-in
                // updates below.
                dispatcher.dispatch(new ListsAction(dispatcher, seats, amounts));
                for (Integer seat : allInSeats) {
                    notifier.dispatchSlot(seat.intValue(), 3, this.seats[seat.intValue()]);
                }
                result = true;
                break;
            }
            case 72: {
                InStatusEntryPacket typed = (InStatusEntryPacket) message;
                // Only the first notice sets the location, resets the table and sends
                // StoppedAction; repeats just record text.
                if (currentLocation != null) {
                    failureReason = typed.notice.text;
                    // For example, a non-dismissible notice in state 6, with a status whose
                    // enabled flag is false, moves to 7. If all four flags are true, the state
                    // stays.
                    if ((seatState == 5 || seatState == 6) && !typed.notice.isDismissible() && (!loginState.available || !loginState.selected || !loginState.visible || !loginState.enabled)) {
                        this.setSeatState(7);
                    }
                } else {
                    this.currentLocation = typed.notice;
                    // A dismissible first notice fills the action bytes and picks a state by
                    // notice type: a SeatNotice gives 4 with its seat as the timer, and a
                    // TimedAlert gives 5 with a fresh status. Any other type must be a
                    // LockedNotice, otherwise the cast throws ClassCastException; it gives 7. A
                    // non-dismissible notice gives 3.
                    if (currentLocation.isDismissible()) {
                        Arrays.fill(actionBytes, (byte) 54);
                        if (currentLocation instanceof SeatNotice) {
                            entityDispatcher.registeredOptions = new TimerState(((SeatNotice) currentLocation).seat);
                            this.setSeatState(4);
                        } else {
                            entityDispatcher.registeredOptions = new TimerState(-1);
                            if (currentLocation instanceof TimedAlert) {
                                this.loginState = new ActionStatus();
                                this.setSeatState(5);
                            } else {
                                failureReason = ((LockedNotice) currentLocation).tableName;
                                this.setSeatState(7);
                            }
                        }
                    } else {
                        this.setSeatState(3);
                    }
                    // Runs for every first notice, after the seat state is chosen.
                    resetTable();
                    SessionNotifier dispatcher = this.eventDispatcher;
                    dispatcher.dispatch(new StoppedAction(dispatcher));
                }
                result = true;
                break;
            }
            case 76: {
                ActionResult typed = ((GroupPacket76) message).group;
                // With a seat, the reply updates the seat and stack, applies the bet and clears
                // the error. Without one, it records a failure or clears it and sends
                // StartedAction.
                if (typed.hasSeat()) {
                    lastError = null;
                    sessionInfo.seat = typed.seat;
                    sessionInfo.stack = typed.minSeat;
                    this.handleBetUpdate(new SeatResult(typed.kind, typed.time));
                    // Status 7 is what case 115 gives seats left without chips; a seat assigned
                    // here returns to 0 and listeners are told.
                    if (getPlayingSeat().status == 7) {
                        getPlayingSeat().status = 0;
                        notifier.dispatchSlot(this.getPlayingIndex(), 0, getPlayingSeat());
                    }
                } else {
                    // Any failure, retryable or not, is stored for getLastError.
                    if (!typed.success) {
                        lastError = new RebuyFailureInfo(typed.retryable, typed.errorText);
                    } else {
                        lastError = null;
                    }
                    SessionNotifier dispatcher = this.eventDispatcher;
                    dispatcher.dispatch(new StartedAction(dispatcher));
                }
                result = true;
                break;
            }
            case 80: {
                StatPacket80 typed = (StatPacket80) message;
                this.handleBetUpdate(new SeatResult(typed.seat, typed.amount));
                // A seat number with no seat behind it throws IllegalArgumentException after
                // handleBetUpdate has already run.
                PlayerState seat = (PlayerState) this.getSeatOpt(typed.seat).orElseThrow((Supplier<IllegalArgumentException>) IllegalArgumentException::new);
                // Same recovery from status 7 as case 76, for the seat named in the packet.
                if (seat.status == 7) {
                    seat.status = 0;
                    notifier.dispatchSlot(typed.seat, 0, seat);
                }
                result = true;
                break;
            }
            default:
                result = super.handleTableMessage(message);
                break;
        }
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public final void setStage(byte stage) {
        super.setStage(stage);
        // Stage 1 discards the case 77 data, so case 115 finds no seats to mark until a new 77
        // arrives.
        if (stage == 1) {
            this.mapState = null;
        }
    }

    @Override
    protected final boolean handleOwnTurn(Packet message) {
        boolean result;
        switch (message.type) {
            case 22: {
                BlindsInfoPacket typed = (BlindsInfoPacket) message;
                lastError = null;
                // Settings are rebuilt from the old ones plus the packet's blinds. The listeners
                // get the new object through onSettingsChanged.
                gameSettings = new GameType(gameSettings, typed.blinds);
                refreshSessionInfo();
                notifier.dispatch(new ContextDispatchAction(notifier, this.gameSettings));
                result = true;
                break;
            }
            case 24: {
                InSingleValuePacket typed = (InSingleValuePacket) message;
                // In seat state 4 the move is ignored, so neither pendingNote nor the state
                // changes.
                if (seatState != 4) {
                    this.pendingNote = typed.value;
                    this.setSeatState(8);
                }
                result = true;
                break;
            }
            case 23: {
                final TimedPacket23 typed = (TimedPacket23) message;
                this.resetTable();
                PlayerState2 current = sessionInfo;
                long expires = typed.expiryTime;
                // A new PlayerState2 is built rather than edited in place. It has sitting true,
                // muted false and the expiry time as id, and keeps sittingOut, profile, stack and
                // seat.
                PlayerStateBuilder builder = new PlayerStateBuilder();
                builder.sitting = true;
                builder.muted = false;
                builder.sittingOut = current.sittingOut;
                builder.id = expires;
                builder.profile = current.profile;
                builder.stack = current.stack;
                builder.seat = current.seat;
                sessionInfo = builder.build();
                SessionNotifier dispatcher = eventDispatcher;
                long time = typed.expiryTime;
                dispatcher.dispatch(new TimeAction(dispatcher, time));
                result = true;
                break;
            }
            case 77: {
                ListPacket77 cast = (ListPacket77) message;
                mapState = cast.data6;
                result = true;
                break;
            }
            case 78: {
                BytePacket78 cast = (BytePacket78) message;
                Class<PlayerProfile> clazz = PlayerProfile.class;
                // Utils.validate has an empty body, so any byte passes.
                Utils.validate(clazz, cast.value);
                PlayerProfile profile = sessionInfo.profile;
                PlayerState2 current = sessionInfo;
                byte value = cast.value;
                // Unlike cases 22 and 23, this edits the current sessionInfo in place, so earlier
                // holders of the object see the new profile.
                current.profile = new PlayerProfile(profile, value);
                SessionNotifier dispatcher = eventDispatcher;
                byte code = cast.value;
                dispatcher.dispatch(new IndexAction(dispatcher, code));
                result = true;
                break;
            }
            case 82: {
                StatusPacket82 cast = (StatusPacket82) message;
                // available becomes true in all three outcomes, and visible and enabled are
                // carried over. A success clears the failure text and locked and sets selected
                // from the packet. A failure takes selected, the text and locked from the packet.
                if (cast.success) {
                    if (cast.selected) {
                        ActionStatus current = loginState;
                        boolean visible = current.visible;
                        boolean enabled = current.enabled;
                        this.loginState = new ActionStatus(true, true, "", false, visible, enabled);
                        eventDispatcher.publishStatus(this.loginState);
                        result = true;
                        break;
                    } else {
                        ActionStatus current = loginState;
                        boolean visible = current.visible;
                        boolean enabled = current.enabled;
                        this.loginState = new ActionStatus(true, false, "", false, visible, enabled);
                        eventDispatcher.publishStatus(this.loginState);
                        if (seatState == 6) {
                            this.setSeatState(5);
                        }
                        result = true;
                        break;
                    }
                } else {
                    ActionStatus current = loginState;
                    boolean selected = cast.selected;
                    String text = cast.failureReason;
                    boolean locked = cast.locked;
                    String local = text;
                    // Throws if the packet has no failure text, before loginState is replaced.
                    Intrinsics.checkParameterIsNotNull(local, "meFailureReason");
                    boolean visible = current.visible;
                    boolean enabled = current.enabled;
                    this.loginState = new ActionStatus(true, selected, text, locked, visible, enabled);
                    eventDispatcher.publishStatus(this.loginState);
                    if (seatState == 6) {
                        this.setSeatState(5);
                    }
                    result = true;
                    break;
                }
            }
            case 83: {
                InScheduledTaskPacket cast = (InScheduledTaskPacket) message;
                ActionStatus current = this.loginState;
                boolean available = current.available;
                boolean selected = current.selected;
                // visible becomes true and enabled comes from the packet. available, selected, the
                // text and locked are kept.
                boolean enabled = cast.enabled;
                String meFailureReason = current.meFailureReason;
                if (meFailureReason == null) {
                    // Throws when the current status has no failure text, so this case needs a
                    // status that has one.
                    Intrinsics.throwNpe();
                }
                this.loginState = new ActionStatus(available, selected, meFailureReason, current.locked, true, enabled);
                eventDispatcher.publishStatus(this.loginState);
                result = true;
                break;
            }
            case 84: {
                DelayedActionPacket cast = (DelayedActionPacket) message;
                this.failureReason = cast.name;
                // Same state as a locked notice, with the packet's name as the reason.
                this.setSeatState(7);
                result = true;
                break;
            }
            case 115: {
                // The table is reset only in stage 5.
                if (stage == 5) {
                    this.resetTable();
                }
                if (mapState != null) {
                    RebuyInfo current = mapState;
                    long currentTime = System.currentTimeMillis();
                    // The stored data is replaced with a copy stamped with the current time.
                    this.mapState = new RebuyInfo(current, currentTime);
                    int[] iter = mapState.playerSeats;
                    // seats left without chips are marked with status 7
                    for (int seat : iter) {
                        // Seats missing from the table are skipped. For example, with playerSeats
                        // {1, 3} where seat 1 has 0 chips and seat 3 has 500, only seat 1 becomes
                        // 7 and is dispatched.
                        this.getSeatOpt(seat).filter((Predicate<PlayerState>) state -> {
                            return state.stack == 0L;
                        }).ifPresent(state -> {
                            state.status = 7;
                            this.notifier.dispatchSlot(seat, 7, state);
                        });
                    }
                }
                result = true;
                break;
            }
            default: {
                result = super.handleOwnTurn(message);
                break;
            }
        }
        return result;
    }

    @Override
    public final void addSeat(PlayerDataResult data) {
        super.addSeat(data);
        // Only a seat added at this player's own playing index copies its seat and index into
        // sessionInfo.
        if (this.isPlaying() && data.playerData.seat == this.getPlayingIndex()) {
            this.sessionInfo.seat = data.seat;
            this.sessionInfo.stack = data.index;
        }
    }

    @Override
    public final void addListener(TablePlayerListener listener) {
        super.addListener(listener);
        // A PlayerSessionListener also joins eventDispatcher and so receives both table and session
        // events. removeListener undoes both.
        if (listener instanceof PlayerSessionListener) {
            eventDispatcher.attach((PlayerSessionListener) listener);
        }
    }

    @Override
    public final void removeListener(TablePlayerListener listener) {
        super.removeListener(listener);
        if (listener instanceof PlayerSessionListener) {
            eventDispatcher.detach((PlayerSessionListener) listener);
        }
        // Once the table notifier has no observers left, a session in state 3, 5, 6 or 7 is moved
        // to 8, as if left. Other states stay.
        if (notifier.getObserverCount() == 0 && (this.seatState == 7 || this.seatState == 5 || this.seatState == 6 || this.seatState == 3)) {
            this.setSeatState(8);
        }
    }

    @Override
    public final void setWaiting() {
        super.setWaiting();
        entityDispatcher.removeListener(tournamentListener);
    }

    @Override
    public final void leaveTable() {
        // States 3, 5 and 7 finish locally as 8 without the base leave. A session already in 8
        // does nothing. Every other state, including 4 and 6, uses the base class.
        switch (this.seatState) {
            case 7:
            case 3:
            case 5:
                this.setSeatState(8);
                break;
            case 8:
                break;
            default:
                super.leaveTable();
                break;
        }
    }

    /**
     * Opens the cashier where chips for another game are had: play chips in a free game, a
     * deposit otherwise.
     */
    public final void showRebuy() {
        ScreenEngine.Companion.openPath(this.gameHost, isFreeGame() ? "cashier/pm" : "cashier/deposit");
    }

    /**
     * Seat state 8 marks a finished table: the player left the result or was moved to another
     * table.
     */
    public final boolean isFinished() {
        return this.getSeatState() == 8;
    }

    public final boolean isFreeGame() {
        // A kind of 0 marks a free game; showRebuy uses this to choose the cashier path.
        return this.entityDispatcher.kind == 0;
    }

    @Override
    public final void resetActionBytes() {
        // In states 5, 6 and 7 the current action bytes are kept, because the base reset is
        // skipped.
        if (this.seatState != 7 && this.seatState != 5 && this.seatState != 6) {
            super.resetActionBytes();
        }
    }

    @Override
    public final void applyTableInfo(TableState update) {
        // sessionInfo takes the update's settings before the base class applies the rest of the
        // update.
        this.sessionInfo = update.settings;
        super.applyTableInfo(update);
    }

    public PlayerSession(ScreenEngine screen, TableState update) {
        super(screen, update);
        // The tournament is found by update.table.bet. The field is final, so it stays the same
        // for the whole session.
        Tournament2 tournament = screen.client.session.tournaments.getTour(update.table.bet);
        this.entityDispatcher = tournament;
        // Attached here and removed in setWaiting.
        entityDispatcher.attach(tournamentListener);
        this.sessionInfo = update.settings;
        this.eventDispatcher = new SessionNotifier(this);
        // the rematch answers (82, 84) name the tournament, not the table: the router hands them here
        screen.session.host.router.register(tableKey.primaryId, this::dispatch);
    }

}
