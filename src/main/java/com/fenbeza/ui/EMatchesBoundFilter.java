/*
 * Predicate matching LobbyFilters whose count equals that of the LobbyFilter inside reference;
 * Optional.get throws NoSuchElementException on every test if the Optional is empty.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;
import java.util.Optional;

public final class EMatchesBoundFilter implements Predicate{

  private final Optional reference;

  @Override
  public final boolean test(Object object){
    Optional reference = this.reference;
    return ((LobbyFilter)object).count == ((LobbyFilter)reference.get()).count;
  }

  public EMatchesBoundFilter(Optional reference){
    this.reference = reference;
  }
}
