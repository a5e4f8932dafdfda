/*
 * Predicate matching LobbyFilters whose limit equals reference.selected.limit, read at each test
 * so later selection changes apply.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class FEqualsFilter implements Predicate{

  private final TableSelector reference;

  @Override
  public final boolean test(Object object){
    TableSelector reference = this.reference;
    return ((LobbyFilter)object).limit == reference.selected.limit;
  }

  public FEqualsFilter(TableSelector reference){
    this.reference = reference;
  }
}
