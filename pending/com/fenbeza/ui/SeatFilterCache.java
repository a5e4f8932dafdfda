package com.fenbeza.ui;

public final class SeatFilterCache extends FilterCacheBase<PokerCheck>{

  private LobbyFilter otherFilter;
  private LobbyFilter seatFilter;

  public SeatFilterCache(ScreenEngine engine, ItemQuery fetcher){
    super(engine, fetcher);
  }

  public final void storeFilter(LobbyFilter filter){
    // kind 0 fills the seat slot, anything else the other slot; the last one stored wins.
    if (filter.kind == 0)
      seatFilter = filter;
     else
     otherFilter = filter;
  }

  public final LobbyFilter getFilter(boolean active){
    return active ? seatFilter : otherFilter;
  }
}
