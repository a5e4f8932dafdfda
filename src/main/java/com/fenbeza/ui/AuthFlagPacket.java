/*
 * Builds an outgoing packet from a TimedFlag: a varint taken from the wrapped TableId, then the
 * enabled state as a boolean.
 */
package com.fenbeza.ui;

public final class AuthFlagPacket extends OutgoingPacket {
  private final TableId inner;
  private final int flag;

  public AuthFlagPacket(TimedFlag timedFlag) {
    super((byte) 42, 24);
    // Only primaryId of this TableId is ever written.
    inner = new TableId(timedFlag.time, -1L, false, false);
    flag = timedFlag.enabled ? 1 : 0;
  }

  @Override public final void writeBody(ProtocolWriter out) {
    out.writeVarint(inner.primaryId);
    out.writeBool(flag != 0);
  }

  @Override public final String toString() { return super.toString(); }
}
