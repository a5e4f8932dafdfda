package com.fenbeza.ui;

/**
 * The MPS lobby: its one filter and the tournament list fetched with it, the same for play money
 * and real money.
 */
public final class BankRepository extends SharedFilterCache<DefaultSettings>{

  public BankRepository(ScreenEngine engine, ItemQuery fetcher){
    super(engine, fetcher);
  }
}
