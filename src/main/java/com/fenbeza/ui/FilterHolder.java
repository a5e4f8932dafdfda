/*
 * Wraps a HasTableId source with three mutable flags, all false initially; getTableId forwards to
 * the source.
 */
package com.fenbeza.ui;

public class FilterHolder<T extends HasTableId>{

  public boolean active;
  public boolean enabled;
  public boolean pending;
  public final T source;

  public FilterHolder(T key){
    this.source = key;
  }

  public final TableId getTableId(){
    return source.getTableId();
  }
}
