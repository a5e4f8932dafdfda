/*
 * Reduction step over LobbyFilters by filter distance from source.selected.filter; subtraction
 * order is reversed from the siblings but abs makes it equal. Ties keep current: selected 4,
 * current 2, candidate 6 keeps current.
 */
package com.fenbeza.ui;

// оставляет фильтр, чей filter ближе к выбранному
final class ClosestGComparator implements Combiner{

  private final TableSelector source;

  @Override
  public final Object combine(Object object, Object other){
    TableSelector source = this.source;
    LobbyFilter current = (LobbyFilter)object;
    LobbyFilter candidate = (LobbyFilter)other;
    return Math.abs(source.selected.filter - current.filter) > Math.abs(source.selected.filter - candidate.filter) ? candidate : current;
  }

  ClosestGComparator(TableSelector source){
    this.source = source;
  }
}
