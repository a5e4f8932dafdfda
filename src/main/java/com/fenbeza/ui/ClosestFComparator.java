/*
 * Reduction step over LobbyFilters by limit distance from source.selected.limit; the candidate
 * wins only when strictly closer. Example: selected 5, current 2, candidate 6 gives distances 3
 * and 1, so candidate.
 */
package com.fenbeza.ui;

// оставляет фильтр, чей limit ближе к выбранному
public final class ClosestFComparator implements Combiner{

  private final TableSelector source;

  @Override
  public final Object combine(Object object, Object other){
    TableSelector source = this.source;
    LobbyFilter current = (LobbyFilter)object;
    LobbyFilter candidate = (LobbyFilter)other;
    return Math.abs(current.limit - source.selected.limit) > Math.abs(candidate.limit - source.selected.limit) ? candidate : current;
  }

  public ClosestFComparator(TableSelector source){
    this.source = source;
  }
}
