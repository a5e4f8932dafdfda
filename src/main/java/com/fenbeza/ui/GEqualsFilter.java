/*
 * Predicate matching LobbyFilters whose filter value equals reference.selected.filter, read at
 * each test so later selection changes apply.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class GEqualsFilter implements Predicate{

  private final TableSelector reference;

  @Override
  public final boolean test(Object object){
    TableSelector reference = this.reference;
    return ((LobbyFilter)object).filter == reference.selected.filter;
  }

  public GEqualsFilter(TableSelector reference){
    this.reference = reference;
  }
}
