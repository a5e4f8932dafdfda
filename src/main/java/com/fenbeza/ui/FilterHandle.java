package com.fenbeza.ui;

/**
 * Wraps a TableData so its table id is reachable through getTableId.
 */
public final class FilterHandle extends FilterHolder<TableData>{

  public FilterHandle(TableData filter){
    super(filter);
  }

  /** The id of the wrapped table, to join it. */
  public final TableId toTableId(){
    return getTableId();
  }
}
