/*
 * Watches for a silent link while connected. run, called repeatedly, queues a StopRequest once
 * more than 14 seconds have passed since eventBus.lastCommandTime. It then queues a
 * DisconnectCommand if the 10-second timer expires before a listener clears awaitingPong.
 */
package com.fenbeza.ui;

public final class Heartbeat extends EmptyConnectionListener implements Runnable {
   private boolean pingPending;
   boolean awaitingPong;
   private final CheckTimer timer = new CheckTimer(10000L);
   private final CommandDispatcher eventBus;

   @Override
   public final void onDisconnect() {
      this.awaitingPong = false;
      this.pingPending = false;
   }

   @Override
   public final void onConnect() {
      this.pingPending = true;
      this.awaitingPong = false;
   }

   @Override
   public final void run() {
      // Stays false until onConnect, and becomes false again after a timeout or disconnect, so
      // checks only run on a live connection.
      if (this.pingPending) {
         if (this.awaitingPong) {
            if (this.timer.isExpired()) {
               this.awaitingPong = false;
               this.pingPending = false;
               this.eventBus.queueCallback(new DisconnectCommand());
            }
         } else {
            long now = System.currentTimeMillis();
            if (now - this.eventBus.lastCommandTime > 14000L) {
               this.timer.start();
               this.awaitingPong = true;
               this.eventBus.queueCallback(new StopRequest());
            }
         }
      }
   }

   Heartbeat(CommandDispatcher eventBus) {
      this.eventBus = eventBus;
      this.eventBus.subscribe(ResultPacket2.class, new HeartbeatPongListener(this));
      this.eventBus.subscribe(Packet.class, new HeartbeatPacketListener(this));
   }
}
