/*
 * Outgoing packet whose body is the timestamp as a varint followed by the enabled state as a
 * boolean, chained on the writer.
 */
package com.fenbeza.ui;

public final class TimedFlagPacket extends OutgoingPacket {
  private final long timestamp;
  private final boolean enabled;

  public TimedFlagPacket(long timestamp, boolean enabled) {
    super((byte) 82, 8);
    this.timestamp = timestamp;
    this.enabled = enabled;
  }

  @Override public final void writeBody(ProtocolWriter out) {
    out.writeVarint(timestamp).writeBool(enabled);
  }

  @Override public final String toString() { return super.toString(); }
}
