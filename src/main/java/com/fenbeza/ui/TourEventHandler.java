/*
 * Event-bus handler for IntValuePacket: rather than posting to environment as ChatEventHandler
 * does, it schedules a TourBroadcastTask through engine.activity.runOnUi and returns Unit.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class TourEventHandler implements Function1{

  private final TourEventBinder owner;

  @Override
  public final Object invoke(Object key){
    TourEventBinder owner = this.owner;
    IntValuePacket event = (IntValuePacket)key;
    owner.owner.engine.activity.runOnUi(new TourBroadcastTask(owner, event));
    return Unit.INSTANCE;
  }

  TourEventHandler(TourEventBinder owner){
    this.owner = owner;
  }
}
