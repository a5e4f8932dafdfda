/*
 * Reduction step over LobbyFilters: it measures both arguments' distance in count from
 * source.selected and returns the candidate only when strictly closer, so ties keep current; with
 * selected 10, current 7 and candidate 13, current stays.
 */
package com.fenbeza.ui;

// оставляет фильтр, чей count ближе к выбранному
public final class ClosestEComparator implements Combiner{

  private final TableSelector source;

  @Override
  public final Object combine(Object object, Object other){
    TableSelector source = this.source;
    LobbyFilter current = (LobbyFilter)object;
    LobbyFilter candidate = (LobbyFilter)other;
    return Math.abs(current.count - source.selected.count) > Math.abs(candidate.count - source.selected.count) ? candidate : current;
  }

  public ClosestEComparator(TableSelector source){
    this.source = source;
  }
}
