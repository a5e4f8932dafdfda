/*
 * Caches two TournamentList slots, seat for active true and other for false, each with its own
 * stale timer, plus two Countdown states routed by kind. requestChips sets loading and asks
 * ConditionalFlagQuery with the flag as key; ChipLoadCallback fills the slot, restarts its timer
 * and notifies listeners. refresh empties a slot and notifies with null.
 */
package com.fenbeza.ui;

public final class ChipFilterCache extends ValueHolder<Countdown>{

  private static final long TIMEOUT_MS = 20000;

  public final void storeChipState(Countdown snapshot){
    // kind 0 is read back by getChipState(true), any other kind by getChipState(false).
    if (snapshot.kind == 0)
      seatChipState = snapshot;
     else
      otherChipState = snapshot;
  }

  public final Countdown getChipState(boolean active){
    return active ? seatChipState : otherChipState;
  }

  /**
   * The spin filter goes to its slot: a changed one is sent and the chips are fetched again.
   */
  public final void setFilter(Countdown filter){
    set(filter);
  }

  public final Countdown ranking(boolean active){
    return select(active);
  }

  public final TournamentList getChips(boolean active){
    return active ? seatChips : otherChips;
  }

  // true, если данных нет или они устарели
  public final boolean isChipsLoading(boolean active){
    if (active)
      return seatChips == null || seatTimer.hasElapsed();
     else
      return otherChips == null || otherTimer.hasElapsed();
  }

  public final void requestChips(boolean active){
    // Cleared again by ChipLoadCallback on success and error alike, and by refresh.
    loading = true;
    fetcher.request(Boolean.valueOf(active), new ChipLoadCallback(this));
  }

  public final boolean isLoading(){
    return loading;
  }

  public final ChipListenerRegistry getListeners(){
    return listeners;
  }

  @Override
  public final void refresh(boolean active){
    loading = false;
    if (active){
      seatChips = null;
      seatTimer.startTime = 1;
      // Listeners get null for this slot, and isChipsLoading(active) stays true until a new list
      // arrives.
      listeners.notifyListeners(true, seatChips);
    } else {
      otherChips = null;
      otherTimer.startTime = 1;
      listeners.notifyListeners(false, otherChips);
    }
  }

  final ChipListenerRegistry listeners = new ChipListenerRegistry(this);

  final CheckTimer seatTimer = new CheckTimer(TIMEOUT_MS);
  final CheckTimer otherTimer = new CheckTimer(TIMEOUT_MS);

  boolean loading;

  TournamentList seatChips;
  TournamentList otherChips;

  private final ConditionalFlagQuery fetcher;

  private Countdown seatChipState;
  private Countdown otherChipState;

  public ChipFilterCache(ScreenEngine engine){
    super(engine);
    this.fetcher = new ConditionalFlagQuery(engine);
  }
}
