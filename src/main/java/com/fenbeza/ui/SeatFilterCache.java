/*
 * FilterCacheBase over TableOptions2 that also keeps two LobbyFilters routed by kind: kind 0 is
 * read back by ranking(true), others by ranking(false). setFilter(LobbyFilter) overloads the
 * inherited setFilter(T) and only stores, without calling set.
 */
package com.fenbeza.ui;

public final class SeatFilterCache extends FilterCacheBase<TableOptions2>{

  private LobbyFilter otherFilter;
  private LobbyFilter seatFilter;

  public SeatFilterCache(ScreenEngine engine, ItemQuery fetcher){
    super(engine, fetcher);
  }

  /** The quick-start filter; the lobby filter goes through FilterCacheBase.setFilter. */
  public final void setFilter(LobbyFilter filter){
    storeFilter(filter);
  }

  public final void storeFilter(LobbyFilter filter){
    if (filter.kind == 0)
      seatFilter = filter;
     else
     otherFilter = filter;
  }

  public final LobbyFilter ranking(boolean active){
    return active ? seatFilter : otherFilter;
  }
}
