package com.fenbeza.ui;

/**
 * Outgoing packet whose body is an OptionChoice: the option id as a string, then its value as a
 * varint.
 */
public final class PairPacket extends OutgoingPacket {
  private final OptionChoice pair;

  public PairPacket(OptionChoice pair) {
    super((byte) 65, 36);
    this.pair = pair;
  }

  @Override public final void writeBody(ProtocolWriter out) {
    out.writeString(pair.optionId);
    out.writeVarint(pair.value);
  }

  @Override public final String toString() { return super.toString(); }
}
