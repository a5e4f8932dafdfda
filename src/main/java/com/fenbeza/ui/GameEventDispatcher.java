package com.fenbeza.ui;

/**
 * Notifies registered TablePlayerListener observers of events on one table. Each dispatch method
 * wraps its arguments in an action that is applied to every observer, with owner as the table.
 */
final class GameEventDispatcher extends SafeObservable<TablePlayerListener> {

    final TablePlayer owner;

    public final int getObserverCount() {
        return mObservers.size();
    }

    /**
     * Notifies listeners that the round ended.
     */
    final void dispatchClosed() {
        dispatch(new ClosedDispatchAction(this));
    }

    /**
     * Notifies listeners that a turn started.
     */
    final void dispatchOpened() {
        dispatch(new BlankDispatchAction(this));
    }

    /**
     * Notifies listeners that a bet changed.
     */
    final void dispatchTimed(int seat, int index, long bet) {
        dispatch(new TimedSlotDispatchAction(this, seat, index, bet));
    }

    /**
     * Notifies listeners that the table is waiting.
     */
    final void dispatchReset() {
        dispatch(new ResetDispatchAction(this));
    }

    /**
     * Notifies listeners that the data of a seat changed.
     */
    final void dispatchSlot(int index, int seat, PlayerState data) {
        // Arguments keep their order: index reaches listeners as the seat index and seat as the
        // flags. PlayerSession passes a status value there.
        dispatch(new SlotDispatchAction(this, index, seat, data));
    }

    /**
     * Notifies listeners that a seat rebought.
     *
     * @param id seat id
     */
    final void dispatchIndex(int id) {
        dispatch(new IndexDispatchAction(this, id));
    }

    /**
     * Notifies listeners that the ready flag of a seat changed, as a change of that seat's data.
     */
    final void dispatchSeatReady(int seat) {
        PlayerState data = owner.getSeats()[seat];
        dispatchSlot(seat, data.status, new PlayerState(data));
    }

    /**
     * Notifies listeners that the table was updated, as onSeatWaiting: the views redraw the table
     * (onTableUpdated is the player's turn, which packet 14 dispatches with its bet request).
     */
    final void notifyUpdate() {
        dispatch(new ResetDispatchAction(this));
    }

    /**
     * Notifies listeners that the cards were dealt.
     */
    final void notifyDeal() {
        dispatch(new ClosedOwnerDispatchAction(this));
    }

    /**
     * Same as dispatchSlot: the data of a seat changed, with the seat's status as the flags.
     */
    final void notifySeat(int index, int status, PlayerState data) {
        dispatchSlot(index, status, data);
    }

    /**
     * Same as dispatchReset.
     */
    final void notifyReset() {
        dispatchReset();
    }

    final void addEventListener(TablePlayerListener listener) {
        register(listener);
    }

    final void removeEventListener(TablePlayerListener listener) {
        unregister(listener);
    }

    GameEventDispatcher(TablePlayer peer) {
        super(true);
        this.owner = peer;
    }

    @Override
    public final void register(TablePlayerListener listener) {
        super.register(listener);
    }

    @Override
    public final void unregister(TablePlayerListener listener) {
        super.unregister(listener);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
