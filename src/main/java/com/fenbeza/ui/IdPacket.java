package com.fenbeza.ui;

/**
 * Outgoing packet whose body is one id as a varint, the same layout as LongPacket's body.
 */
public final class IdPacket extends OutgoingPacket {
  private final long id;

  public IdPacket(long id) {
    super((byte) 103, 8);
    this.id = id;
  }

  @Override public final void writeBody(ProtocolWriter out) {
    out.writeVarint(id);
  }

  @Override public final String toString() { return super.toString(); }
}
