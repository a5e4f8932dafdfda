package com.fenbeza.ui;

public final class ScreenInfoMessage extends OutgoingPacket {

  private final TableId data;

  public ScreenInfoMessage(TableId data) {
    super((byte) 79, 16);
    this.data = data;
  }

  /**
   * The body matches ProfilePacket2, and only the constructor arguments differ.
   */
  @Override public final void writeBody(ProtocolWriter out) {
    out.writeRange(data);
  }

  @Override public final String toString() { return super.toString(); }
}
