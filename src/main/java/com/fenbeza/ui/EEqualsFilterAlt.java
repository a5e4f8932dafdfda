/*
 * Predicate matching LobbyFilters whose count equals reference.selected.count at the moment of
 * each test; same check as EEqualsFilter.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class EEqualsFilterAlt implements Predicate{

  private final TableSelector reference;

  @Override
  public final boolean test(Object object){
    TableSelector reference = this.reference;
    return ((LobbyFilter)object).count == reference.selected.count;
  }

  public EEqualsFilterAlt(TableSelector reference){
    this.reference = reference;
  }
}
