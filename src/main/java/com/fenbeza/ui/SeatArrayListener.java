/*
 * Receives a FilterCacheBase slot flag and its RoomConfig array, null after refresh.
 */
package com.fenbeza.ui;

public interface SeatArrayListener{

  void onSeatsChanged(boolean active, RoomConfig[] filters);
}
