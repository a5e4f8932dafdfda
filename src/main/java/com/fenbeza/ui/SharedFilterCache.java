package com.fenbeza.ui;

/**
 * A lobby with one filter and one list for play money and real money alike (the MPS lobby: its
 * filter comes as a single kind, DefaultSettings with kind 1, so it lands in the second slot).
 * Every side asks for, holds and clears that one slot.
 */
public abstract class SharedFilterCache<T extends LobbyItem> extends FilterCacheBase<T>{

  SharedFilterCache(ScreenEngine engine, ItemQuery fetcher){
    super(engine, fetcher);
  }

  @Override
  public T getFilter(boolean active){
    return super.getFilter(false);
  }

  @Override
  public void requestFilters(boolean active){
    super.requestFilters(false);
  }

  @Override
  public RoomConfig[] getFilters(boolean active){
    return super.getFilters(false);
  }

  @Override
  public boolean isStale(boolean active){
    return super.isStale(false);
  }

  @Override
  public void refresh(boolean active){
    super.refresh(false);
  }
}
