/*
 * Predicate matching LobbyFilters whose count equals reference.selected.count, re-read per test;
 * its test is identical to EEqualsFilter and EEqualsFilterAlt.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class EEqualsBoundFilter implements Predicate{

  private final TableSelector reference;

  @Override
  public final boolean test(Object object){
    TableSelector reference = this.reference;
    return ((LobbyFilter)object).count == reference.selected.count;
  }

  public EEqualsBoundFilter(TableSelector reference){
    this.reference = reference;
  }
}
