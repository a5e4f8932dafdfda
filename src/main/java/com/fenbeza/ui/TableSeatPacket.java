package com.fenbeza.ui;

public final class TableSeatPacket extends OutgoingPacket {
  private final TableSeat position;

  public TableSeatPacket(TableSeat position) {
    super((byte) 105, 8);
    this.position = position;
  }

  /**
   * The table id goes through writeRange, the seat as a varint, and the occupied flag last.
   */
  @Override public final void writeBody(ProtocolWriter out) {
    out.writeRange(position.tableId).writeVarint(position.seat).writeBool(position.occupied);
  }

  @Override public final String toString() { return super.toString(); }
}
