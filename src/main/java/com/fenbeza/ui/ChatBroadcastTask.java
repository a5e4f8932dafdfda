/*
 * Runnable posted by ChatEventHandler that hands one PlayerNoteResultPacket to the TablePlayers in
 * the TableManager's activeTables through ChatEventAction, unlike the tour variant without
 * filtering by playing state.
 */
package com.fenbeza.ui;

final class ChatBroadcastTask implements Runnable{

  private final ChatEventBinder owner;
  private final PlayerNoteResultPacket event;

  @Override
  public final void run(){
    ChatEventBinder owner = this.owner;
    PlayerNoteResultPacket event = this.event;
    OptionalChain.of(owner.owner.activeTables.values()).forEach(new ChatEventAction(event));
  }

  ChatBroadcastTask(ChatEventBinder owner, PlayerNoteResultPacket event){
    this.owner = owner;
    this.event = event;
  }
}
