/*
 * SafeObservable of FilterListener2 owned by TableFilterCache; dispatch(active, filters) wraps the
 * pair in a FilterNotifier, which calls notifyListener, so listeners get only the active flag.
 */
package com.fenbeza.ui;

import kotlin.Unit;

public final class FilterListenerRegistry extends SafeObservable<FilterListener2>{

  final TableFilterCache owner;

  FilterListenerRegistry(TableFilterCache owner){
    super(true);
    this.owner = owner;
  }

  static final Unit notifyListener(boolean active, FilterListener2 listener){
    listener.onFilterChanged(active);
    return Unit.INSTANCE;
  }

  final void dispatch(boolean active, FilterHandle[] filters){
    dispatch(new FilterNotifier(active, filters));
  }
}
