/*
 * SafeObservable of SeatArrayListeners owned by a FilterCacheBase. add and remove forward to
 * attach and detach, and notifyListeners passes dispatch a function that calls onSeatsChanged with
 * the slot flag and array, then returns Unit.
 */
package com.fenbeza.ui;

import kotlin.Unit;

public final class SeatArrayRegistry extends SafeObservable<SeatArrayListener>{

  final FilterCacheBase owner;

  SeatArrayRegistry(FilterCacheBase owner){
    super(true);
    this.owner = owner;
  }

  /** The tournament lists listen while resumed; the same as attach and detach. */
  public final void add(SeatArrayListener listener){
    attach(listener);
  }

  public final void remove(SeatArrayListener listener){
    detach(listener);
  }

  final void notifyListeners(boolean active, RoomConfig[] filters){
    dispatch(listener -> {
      listener.onSeatsChanged(active, filters);
      return Unit.INSTANCE;
    });
  }
}
