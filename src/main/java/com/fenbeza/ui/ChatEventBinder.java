package com.fenbeza.ui;

// подписывается на PlayerNoteResultPacket и рассылает его столам
final class ChatEventBinder{

  final TableManager owner;

  ChatEventBinder(TableManager owner){
    this.owner = owner;
    // Subscribes at construction, so each instance adds one more handler to the bus.
    owner.engine.eventBus.subscribe(PlayerNoteResultPacket.class, new ChatEventHandler(this));
  }
}
