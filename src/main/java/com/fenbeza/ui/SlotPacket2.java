/*
 * Outgoing packet for a TableCountdown: the table id through writeRange, count as one raw byte,
 * then the timestamp as a varint.
 */
package com.fenbeza.ui;

public final class SlotPacket2 extends OutgoingPacket {
  private final TableCountdown slot;

  public SlotPacket2(TableCountdown slot) {
    super((byte) 5, 24);
    this.slot = slot;
  }

  @Override public final void writeBody(ProtocolWriter out) {
    out.writeRange(slot.tableId);
    // The cast keeps only the low eight bits of count.
    out.appendByte((byte) slot.count);
    out.writeVarint(slot.timestamp);
  }

  @Override public final String toString() { return super.toString(); }
}
