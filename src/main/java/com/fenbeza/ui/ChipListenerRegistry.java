/*
 * SafeObservable of ChipListeners owned by ChipFilterCache; notifyListeners passes dispatch a
 * function that calls onChipsChanged with the slot flag and list, then returns Unit.
 */
package com.fenbeza.ui;

import kotlin.Unit;

public final class ChipListenerRegistry extends SafeObservable<ChipListener>{

  final ChipFilterCache owner;

  ChipListenerRegistry(ChipFilterCache owner){
    super(true);
    this.owner = owner;
  }

  final void notifyListeners(boolean active, TournamentList selected){
    dispatch(listener -> {
      listener.onChipsChanged(active, selected);
      return Unit.INSTANCE;
    });
  }
}
