/*
 * Outgoing packet for a PlayerNote: the name string, then color as a varint and text as a string.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.table.PlayerNote;

public final class PlayerNotePacket extends OutgoingPacket {
  private final PlayerNote note;

  public PlayerNotePacket(PlayerNote note) {
    super((byte) 91, 64);
    this.note = note;
  }

  @Override public final void writeBody(ProtocolWriter ws) {
    ws.writeString(note.name);
    // A fixed true precedes both color and text, so each of those two values is always preceded by
    // a boolean.
    ws.writeBool(true);
    ws.writeVarint(note.color);
    ws.writeBool(true);
    ws.writeString(note.text);
  }

  @Override public final String toString() { return super.toString(); }
}
