/*
 * Predicate matching LobbyFilters whose filter equals reference.selected.filter at test time; the
 * same check as GEqualsFilter.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class GFieldFilter implements Predicate{

  private final TableSelector reference;

  @Override
  public final boolean test(Object object){
    TableSelector reference = this.reference;
    return ((LobbyFilter)object).filter == reference.selected.filter;
  }

  GFieldFilter(TableSelector reference){
    this.reference = reference;
  }
}
