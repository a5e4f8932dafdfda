package com.fenbeza.ui;

import kotlin.Unit;

public final class SeatArrayRegistry extends SafeObservable<SeatArrayListener>{

  final FilterCacheBase owner;

  SeatArrayRegistry(FilterCacheBase owner){
    super(true);
    this.owner = owner;
  }

  /**
   * Each listener receives the same flag and array.
   */
  final void notifyListeners(boolean active, RoomConfig[] filters){
    dispatch(listener -> {
      listener.onSeatsChanged(active, filters);
      return Unit.INSTANCE;
    });
  }
}
