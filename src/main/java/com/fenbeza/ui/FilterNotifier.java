/*
 * Function1 handed to SafeObservable.dispatch: for the listener passed in, it calls
 * FilterListenerRegistry.notifyListener with the stored active flag and returns its Unit.
 */
package com.fenbeza.ui;

import kotlin.jvm.functions.Function1;

final class FilterNotifier implements Function1{

  private final boolean active;
  private final FilterHandle[] filters;

  @Override
  public final Object invoke(Object key){
    return FilterListenerRegistry.notifyListener(active, (FilterListener2)key);
  }

  FilterNotifier(boolean active, FilterHandle[] filters){
    this.active = active;
    this.filters = filters;
  }
}
