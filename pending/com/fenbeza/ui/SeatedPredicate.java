package com.fenbeza.ui;

final class SeatedPredicate implements Predicate{

  static final Predicate INSTANCE = new SeatedPredicate();

  @Override
  public final boolean matches(Object value){
    // Only seatState 2 counts; any other value is filtered out.
    return ((TablePlayer)value).seatState == 2;
  }

  private SeatedPredicate(){

  }
}
