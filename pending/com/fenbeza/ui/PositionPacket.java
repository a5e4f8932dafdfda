package com.fenbeza.ui;

public final class PositionPacket extends OutgoingPacket {
  private final TableSeat position;

  public PositionPacket(TableSeat position) {
    super((byte) 105, 8);
    this.position = position;
  }

  /**
   * The table id goes through writeLong, the seat as a varint, and the occupied flag last.
   */
  @Override public final void writeBody(ProtocolWriter out) {
    out.writeLong(position.tableId).writeVarint(position.seat).writeBool(position.occupied);
  }

  @Override public final String toString() { return super.toString(); }
}
