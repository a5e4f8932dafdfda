/*
 * Function1 that RecentHistory passes to dispatch: it casts its argument to HistoryListener and
 * calls onHistoryChanged with the owning history itself, not the new item.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class HistoryNotifier implements Function1{

  private final RecentHistory owner;

  @Override
  public final Object invoke(Object value){
    RecentHistory owner = this.owner;
    ((HistoryListener)value).onHistoryChanged(owner);
    return Unit.INSTANCE;
  }

  HistoryNotifier(RecentHistory owner){
    this.owner = owner;
  }
}
