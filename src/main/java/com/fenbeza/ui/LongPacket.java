package com.fenbeza.ui;

/**
 * Outgoing packet carrying one long value as a varint, the same body layout as IdPacket.
 */
public final class LongPacket extends OutgoingPacket {
  private final long value;

  public LongPacket(long value) {
    super((byte) 94, 6);
    this.value = value;
  }

  @Override public final void writeBody(ProtocolWriter out) {
    out.writeVarint(value);
  }

  @Override public final String toString() { return super.toString(); }
}
