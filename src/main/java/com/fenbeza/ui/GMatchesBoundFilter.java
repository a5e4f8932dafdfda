/*
 * Predicate matching LobbyFilters whose filter equals that of the LobbyFilter in reference; if the
 * Optional is empty, each test throws NoSuchElementException.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;
import java.util.Optional;

final class GMatchesBoundFilter implements Predicate{

  private final Optional reference;

  @Override
  public final boolean test(Object object){
    Optional reference = this.reference;
    return ((LobbyFilter)object).filter == (((LobbyFilter)reference.get()).filter);
  }

  GMatchesBoundFilter(Optional reference){
    this.reference = reference;
  }
}
