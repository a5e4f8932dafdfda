package com.fenbeza.ui;

public final class ValuePairPacket2 extends OutgoingPacket {
  private final TableSlot value;

  public ValuePairPacket2(TableSlot value) {
    super((byte) 76, 16);
    this.value = value;
  }

  /**
   * The table id goes through writeRange, then the slot as a varint.
   */
  @Override public final void writeBody(ProtocolWriter out) {
    out.writeRange(value.tableId);
    out.writeVarint(value.slot);
  }

  @Override public final String toString() { return super.toString(); }
}
