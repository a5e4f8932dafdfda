/*
 * Caches two FilterHandle arrays, seat for active true and other for false, loaded through
 * ProfileQuery with the keyFor(active) key and stored by FilterLoadCallback, which restarts that
 * slot's timer and clears loading. Two Ranking snapshots are kept apart by kind, and
 * fetchTableFilter is a separate pass-through to TableSeatCommandType.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Кеш фильтров для двух видов (kind == 0 и прочих), с таймером устаревания
public final class TableFilterCache extends ValueHolder<Profile>{

  /**
   * Half the 20000 given to the timers of ChipFilterCache and FilterCacheBase.
   */
  private static final long TIMEOUT_MS = 10000;

  private Ranking snapshot;
  private Ranking otherSnapshot;

  public boolean loading;
  FilterHandle[] seatFilters;
  FilterHandle[] otherFilters;

  public final FilterListenerRegistry listeners = new FilterListenerRegistry(this);

  final CheckTimer seatTimer = new CheckTimer(TIMEOUT_MS);
  final CheckTimer otherTimer = new CheckTimer(TIMEOUT_MS);

  private final ProfileQuery tableFetcher;
  private final TableSeatCommandType filterFetcher;

  public TableFilterCache(ScreenEngine engine){
    super(engine);
    this.tableFetcher = new ProfileQuery(engine);
    this.filterFetcher = new TableSeatCommandType(engine);
  }

  public final void storeSnapshot(Ranking snapshot){
    // kind 0 is returned by getSnapshot, ranking and getQuickFilter with true; any other kind with
    // false.
    if (snapshot.kind == 0)
      this.snapshot = snapshot;
     else
      otherSnapshot = snapshot;
  }

  public final Ranking getSnapshot(boolean active){
    return active ? snapshot : otherSnapshot;
  }

  /** The lobby filter goes to its slot; the quick-start filter is kept as the snapshot. */
  public final void setFilter(Profile filter){
    set(filter);
  }

  /**
   * Which overload runs depends on the argument's static type, Ranking or Profile.
   */
  public final void setFilter(Ranking quickFilter){
    storeSnapshot(quickFilter);
  }

  public final Ranking getQuickFilter(boolean active){
    return getSnapshot(active);
  }

  public final Ranking ranking(boolean active){
    return getSnapshot(active);
  }

  @Override
  public final void refresh(boolean active){
    // Unlike FilterCacheBase.refresh, a slot already null is left alone and no listener is
    // notified.
    if (active){
      if (seatFilters != null){
        seatFilters = null;
        seatTimer.startTime = 1;
        listeners.dispatch(true, seatFilters);
      }
    } else if (otherFilters != null){
      otherFilters = null;
      otherTimer.startTime = 1;
      listeners.dispatch(false, otherFilters);
    }
  }

  public final FilterHandle[] getFilters(boolean active){
    return active ? seatFilters : otherFilters;
  }

  // true, если фильтров нет или они устарели
  public final boolean isLoading(boolean active){
    if (active)
      return seatFilters == null || seatTimer.hasElapsed();
     else
      return otherFilters == null || otherTimer.hasElapsed();
  }

  public final void requestFilters(boolean active){
    // One flag covers both slots; FilterLoadCallback clears it on any reply, error or discarded
    // key included.
    loading = true;
    tableFetcher.request(keyFor(active), new FilterLoadCallback(this));
  }

  /**
   * Unlike requestFilters, the reply goes straight to the caller's callback; nothing is cached,
   * timed or flagged.
   */
  public final void fetchTableFilter(TableSeat key, Function3<TableSeat, ReserveResponse, Exception, Unit> result){
    filterFetcher.request(key, result);
  }
}
