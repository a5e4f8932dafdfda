package com.fenbeza.ui;

final class GFieldFilter implements Predicate{

  private final TableSelector reference;

  @Override
  public final boolean matches(Object object){
    TableSelector reference = this.reference;
    // Uses the selection as it is at the moment of the call.
    return ((LobbyFilter)object).filter == reference.selected.filter;
  }

  GFieldFilter(TableSelector reference){
    this.reference = reference;
  }
}
