/*
 * Singleton Predicate true for TablePlayers whose seatState is 2; TableSeatObserver.onLogin
 * applies it before extracting keys.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class SeatedPredicate implements Predicate{

  static final Predicate INSTANCE = new SeatedPredicate();

  @Override
  public final boolean test(Object value){
    return ((TablePlayer)value).seatState == 2;
  }

  private SeatedPredicate(){

  }
}
