package com.fenbeza.ui;

/**
 * Wraps a TableData so its table id is reachable through getFilterState.
 */
public final class FilterHandle extends FilterHolder<TableData>{

  public FilterHandle(TableData filter){
    super(filter);
  }
}
