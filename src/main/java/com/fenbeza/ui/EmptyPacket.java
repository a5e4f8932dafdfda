/*
 * Outgoing packet with an empty body; only OutgoingPacket's own output is sent.
 */
package com.fenbeza.ui;

public final class EmptyPacket extends OutgoingPacket {
  public EmptyPacket() {
    super((byte) 45, 8);
  }

  @Override public final void writeBody(ProtocolWriter out) {}

  @Override public final String toString() { return super.toString(); }
}
