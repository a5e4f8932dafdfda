/*
 * Singleton Extractor mapping a TablePlayer to its tableKey; TableSeatObserver uses it to hand
 * seated tables' keys to its action.
 */
package com.fenbeza.ui;

final class SeatIdExtractor implements Extractor{

  static final Extractor INSTANCE = new SeatIdExtractor();

  @Override
  public final Object extract(Object object){
    return ((TablePlayer)object).tableKey;
  }

  private SeatIdExtractor(){

  }
}
