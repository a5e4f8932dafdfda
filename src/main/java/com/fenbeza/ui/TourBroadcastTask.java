/*
 * Function0 handed to activity.runOnUi by TourEventHandler: from TableManager.activeTables it
 * keeps players for which isPlaying is true and dispatches the IntValuePacket to them through
 * TourEventAction, so non-playing tables are skipped.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.function.Predicate;

final class TourBroadcastTask implements Function0{

  private final TourEventBinder owner;
  private final IntValuePacket event;

  @Override
  public final Object invoke(){
    TourEventBinder owner = this.owner;
    IntValuePacket event = this.event;
    OptionalChain.of(owner.owner.activeTables.values()).filter((Predicate<TablePlayer>)TablePlayer::isPlaying).forEach(new TourEventAction(event));
    return Unit.INSTANCE;
  }

  TourBroadcastTask(TourEventBinder owner, IntValuePacket event){
    this.owner = owner;
    this.event = event;
  }
}
