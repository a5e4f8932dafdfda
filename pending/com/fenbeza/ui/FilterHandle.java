package com.fenbeza.ui;

/**
 * Wraps a SitRequest so its table id is reachable through getFilterState.
 */
public final class FilterHandle extends FilterHolder<SitRequest>{

  public FilterHandle(SitRequest filter){
    super(filter);
  }
}
