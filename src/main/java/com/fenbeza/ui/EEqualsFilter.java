/*
 * Predicate matching LobbyFilters whose count equals reference.selected.count, read afresh on each
 * test, so changing the selection changes results.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class EEqualsFilter implements Predicate{

  private final TableSelector reference;

  @Override
  public final boolean test(Object object){
    TableSelector reference = this.reference;
    return ((LobbyFilter)object).count == reference.selected.count;
  }

  public EEqualsFilter(TableSelector reference){
    this.reference = reference;
  }
}
