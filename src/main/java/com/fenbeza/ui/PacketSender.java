/*
 * Holds the output stream flushOutgoing writes to; ConnectionTask sets it and shutdown clears it.
 */
package com.fenbeza.ui;

import java.io.OutputStream;

public final class PacketSender {
      final NetworkClient client;
      OutputStream output;

      PacketSender(NetworkClient client) {
         this.client = client;
      }
}
