package com.fenbeza.ui;

/**
 * The MPS lobby: its filters (play money and real money) and the tournament lists fetched with
 * them.
 */
public final class BankRepository extends FilterCacheBase<DefaultSettings>{

  public BankRepository(ScreenEngine engine, ItemQuery fetcher){
    super(engine, fetcher);
  }
}
