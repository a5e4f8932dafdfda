package com.fenbeza.ui;

/**
 * The MTT lobby: its filters (play money and real money) and the tournament lists fetched with
 * them.
 */
public final class BonusRepository extends FilterCacheBase<Settings2>{

  public BonusRepository(ScreenEngine engine, ItemQuery fetcher){
    super(engine, fetcher);
  }
}
