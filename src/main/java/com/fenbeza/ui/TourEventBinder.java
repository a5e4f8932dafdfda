package com.fenbeza.ui;

// подписывается на IntValuePacket и рассылает его столам
final class TourEventBinder{

  final TableManager owner;

  TourEventBinder(TableManager owner){
    this.owner = owner;
    // Subscribes at construction, so each instance adds one more handler to the bus.
    owner.engine.eventBus.subscribe(IntValuePacket.class, new TourEventHandler(this));
  }
}
