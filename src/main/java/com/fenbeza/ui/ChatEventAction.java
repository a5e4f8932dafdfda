/*
 * Consumer that casts its value to TablePlayer and dispatches the stored PlayerNoteResultPacket to
 * it; ChatBroadcastTask applies it to the active tables.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

final class ChatEventAction implements Consumer{

  private final PlayerNoteResultPacket event;

  @Override
  public final void accept(Object value){
    PlayerNoteResultPacket event = this.event;
    ((TablePlayer)value).dispatch(event);
  }

  ChatEventAction(PlayerNoteResultPacket event){
    this.event = event;
  }
}
