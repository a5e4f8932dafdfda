/*
 * Predicate matching LobbyFilters whose limit equals reference.selected.limit at test time; the
 * same check as FEqualsFilter.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class FFieldFilter implements Predicate{

  private final TableSelector reference;

  @Override
  public final boolean test(Object object){
    TableSelector reference = this.reference;
    return ((LobbyFilter)object).limit == reference.selected.limit;
  }

  public FFieldFilter(TableSelector reference){
    this.reference = reference;
  }
}
