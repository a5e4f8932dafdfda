package com.fenbeza.ui;

public final class ProfilePacket2 extends OutgoingPacket {
  private final TableId profile;

  public ProfilePacket2(TableId profile) {
    super((byte) 17, 24);
    this.profile = profile;
  }

  /**
   * The whole TableId goes through writeRange, the same layout ScreenInfoMessage uses.
   */
  @Override public final void writeBody(ProtocolWriter out) {
    out.writeRange(profile);
  }

  @Override public final String toString() { return super.toString(); }
}
