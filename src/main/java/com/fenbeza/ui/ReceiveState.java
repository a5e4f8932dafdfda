/*
 * Receive-side state shared by ConnectionTask, ReceiveLoop and NetworkClient.shutdown. lock guards
 * input and thread, and buffer holds one read.
 */
package com.fenbeza.ui;

import java.io.InputStream;

final class ReceiveState {
   final PacketBuffer frameParser;
   final NetworkClient client;
   byte[] buffer = new byte[32752];
   final Object lock = new Object();
   InputStream input;
   Thread thread;

   ReceiveState(NetworkClient client) {
      this.client = client;
      this.frameParser = new PacketBuffer();
   }
}
