/*
 * Predicate keeping LobbyFilters whose level equals reference.selected.level, read at each test so
 * a later change of selection applies.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class DEqualsFilter implements Predicate{

  private final TableSelector reference;

  @Override
  public final boolean test(Object object){
    TableSelector reference = this.reference;
    return ((LobbyFilter)object).level == reference.selected.level;
  }

  public DEqualsFilter(TableSelector reference){
    this.reference = reference;
  }
}
