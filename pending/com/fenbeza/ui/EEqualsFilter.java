package com.fenbeza.ui;

public final class EEqualsFilter implements Predicate{

  private final TableSelector reference;

  @Override
  public final boolean matches(Object object){
    TableSelector reference = this.reference;
    // Compares count with the selection as it is at the moment of the call.
    return ((LobbyFilter)object).count == reference.selected.count;
  }

  public EEqualsFilter(TableSelector reference){
    this.reference = reference;
  }
}
