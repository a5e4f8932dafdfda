package com.fenbeza.ui;

/**
 * Reads reference.selected on every call, so matches follow the current selection rather than the
 * one at construction.
 */
public final class FFieldFilter implements Predicate{

  private final TableSelector reference;

  @Override
  public final boolean matches(Object object){
    TableSelector reference = this.reference;
    return ((LobbyFilter)object).limit == reference.selected.limit;
  }

  public FFieldFilter(TableSelector reference){
    this.reference = reference;
  }
}
