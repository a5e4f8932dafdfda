/*
 * Completion of ChipFilterCache.requestChips. On error only loading is cleared, so the old list
 * and timer stay and no listener hears of it; on success the Boolean key picks the slot, whose
 * list is replaced and timer restarted.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

final class ChipLoadCallback implements Function3{

  private final ChipFilterCache owner;

  @Override
  public final Object invoke(Object active, Object chips, Object error){
    ChipFilterCache owner = this.owner;
    Boolean activeBoolean = (Boolean)active;
    TournamentList target = (TournamentList)chips;
    Unit unit;
    if ((Exception)error != null){
      owner.loading = false;
      unit = Unit.INSTANCE;
    } else {
      if (activeBoolean){
        owner.seatChips = target;
        owner.seatTimer.start();
      } else {
        owner.otherChips = target;
        owner.otherTimer.start();
      }
      // Cleared before notifying, so a listener that checks isLoading already sees false.
      owner.loading = false;
      owner.listeners.notifyListeners(activeBoolean.booleanValue(), target);
      unit = Unit.INSTANCE;
    }
    return unit;
  }

  ChipLoadCallback(ChipFilterCache owner){
    this.owner = owner;
  }
}
