/*
 * Reduction step over LobbyFilters by variant distance from source.selected.variant, returning the
 * candidate only when strictly closer. Example: selected 3, current 0, candidate 1 gives distances
 * 3 and 2, so candidate wins.
 */
package com.fenbeza.ui;

// оставляет фильтр, чей variant ближе к выбранному
final class ClosestHComparator implements Combiner{

  private final TableSelector source;

  @Override
  public final Object combine(Object object, Object other){
    TableSelector source = this.source;
    LobbyFilter current = (LobbyFilter)object;
    LobbyFilter candidate = (LobbyFilter)other;
    return Math.abs(current.variant - source.selected.variant) > Math.abs(candidate.variant - source.selected.variant) ? candidate : current;
  }

  ClosestHComparator(TableSelector source){
    this.source = source;
  }
}
