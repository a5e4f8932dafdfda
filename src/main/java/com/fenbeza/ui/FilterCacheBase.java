/*
 * Generic base for lobby caches holding two RoomConfig arrays, seat for active true and other for
 * false, each with a stale timer given 20000. requestFilters fetches with the primary or secondary
 * key from ValueHolder; the reply lambda stores the array, restarts that timer and notifies
 * SeatArrayRegistry listeners, while refresh empties a slot.
 */
package com.fenbeza.ui;

import kotlin.Unit;

public abstract class FilterCacheBase<T extends LobbyItem> extends ValueHolder<T>{

  private static final long TIMEOUT_MS = 20000;

  private RoomConfig[] seatFilters;
  private RoomConfig[] otherFilters;

  protected boolean loading;

  private final CheckTimer seatTimer = new CheckTimer(TIMEOUT_MS);

  protected final CheckTimer otherTimer = new CheckTimer(TIMEOUT_MS);

  public final SeatArrayRegistry listeners = new SeatArrayRegistry(this);

  protected final ItemQuery fetcher;

  public void requestFilters(boolean active){
    this.loading = true;
    // filterFor(active) must be non-null; otherwise this throws IllegalStateException naming the
    // concrete subclass, before any request is made.
    if (filterFor(active) == null)
      throw new IllegalStateException("filter is null " + getClass().getSimpleName());
    fetcher.request(active ? primary : secondary, (key, result, error) -> {
      // ответ принимается, только если ключ не сменился за время запроса
      if (error == null){
        // The reply key's kind, not the active argument, picks the slot: kind 0 is seat.
        if (key.kind != 0){
          if (key.equals(secondary)){
            otherFilters = result;
            otherTimer.start();
            listeners.notifyListeners(false, otherFilters);
          }
        } else if (key.equals(primary)){
          seatFilters = result;
          seatTimer.start();
          listeners.notifyListeners(true, seatFilters);
        }
      }
      // Runs for errors and outdated keys too, which leave the old array and timer untouched.
      loading = false;
      return Unit.INSTANCE;
    });
  }

  /** Stores the lobby's filter for its slot, as the filters reply and the filter screens give it. */
  public final void setFilter(T filter){
    set(filter);
  }

  public final boolean isLoading(){
    return loading;
  }

  @Override
  public void refresh(boolean active){
    if (active){
      seatFilters = null;
      seatTimer.startTime = 1;
      // Notifies even if the slot was already null, unlike TableFilterCache.refresh.
      listeners.notifyListeners(true, seatFilters);
    } else {
      otherFilters = null;
      otherTimer.startTime = 1;
      listeners.notifyListeners(false, otherFilters);
    }
  }

  public RoomConfig[] getFilters(boolean active){
    return active ? seatFilters : otherFilters;
  }

  public boolean isStale(boolean active){
    if (active)
      return seatFilters == null || seatTimer.hasElapsed();
     else
      return otherFilters == null || otherTimer.hasElapsed();
  }

  FilterCacheBase(ScreenEngine engine, ItemQuery fetcher){
    super(engine);
    this.fetcher = fetcher;
  }
}
