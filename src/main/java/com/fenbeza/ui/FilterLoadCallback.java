/*
 * Completion for TableFilterCache.requestFilters. On success the reply goes to the seat slot when
 * the Profile key has kind 0 and still equals owner.primary, or to the other slot when it equals
 * owner.secondary; that slot's timer restarts and listeners are told. Errors and outdated keys
 * change only loading, which is cleared for every reply.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

final class FilterLoadCallback implements Function3{

  private final TableFilterCache owner;

  @Override
  public final Object invoke(Object key, Object filters, Object error){
    TableFilterCache owner = this.owner;
    LobbyItem profile = (Profile)key;
    FilterHandle[] filterHandles = (FilterHandle[])filters;
    Exception ex = (Exception)error;
    // The no-op NoOpRunnable3, so the run() at the end has no effect.
    Runnable callback = NoOpRunnable3.INSTANCE;
    if (ex == null){
      // ответ принимается, только если ключ не сменился за время запроса
      if (profile.kind == 0){
        if (owner.primary.equals(profile)){
          owner.seatFilters = filterHandles;
          owner.seatTimer.start();
          owner.listeners.dispatch(true, owner.seatFilters);
        }
      } else if (owner.secondary.equals(profile)){
        owner.otherFilters = filterHandles;
        owner.otherTimer.start();
        owner.listeners.dispatch(false, owner.otherFilters);
      }
    }
    owner.loading = false;
    callback.run();
    return Unit.INSTANCE;
  }

  FilterLoadCallback(TableFilterCache owner){
    this.owner = owner;
  }
}
