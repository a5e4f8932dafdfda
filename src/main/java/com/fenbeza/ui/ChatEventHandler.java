/*
 * Event-bus callback for PlayerNoteResultPacket: it leaves the tables alone, posts a
 * ChatBroadcastTask to the engine environment, and returns Unit as Function1 requires.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ChatEventHandler implements Function1{

  private final ChatEventBinder owner;

  @Override
  public final Object invoke(Object key){
    ChatEventBinder owner = this.owner;
    PlayerNoteResultPacket event = (PlayerNoteResultPacket)key;
    owner.owner.engine.environment.post(new ChatBroadcastTask(owner, event));
    return Unit.INSTANCE;
  }

  ChatEventHandler(ChatEventBinder owner){
    this.owner = owner;
  }
}
