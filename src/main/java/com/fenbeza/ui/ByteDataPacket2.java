/*
 * Outgoing packet whose body is a TableId written through writeRange followed by one raw byte,
 * kind.
 */
package com.fenbeza.ui;

public final class ByteDataPacket2 extends OutgoingPacket {
  private final TableId profile;
  private byte kind;

  public ByteDataPacket2(TableId profile, byte kind) {
    super((byte) 14, 24);
    this.profile = profile;
    this.kind = kind;
  }

  @Override public final void writeBody(ProtocolWriter out) {
    out.writeRange(profile);
    out.appendByte(kind);
  }

  @Override public final String toString() { return super.toString(); }
}
