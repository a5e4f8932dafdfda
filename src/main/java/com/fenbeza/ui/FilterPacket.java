/*
 * Outgoing packet whose body is written by the Filters entry looked up from the item's code, so
 * the layout follows the item's type.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.Filters;

public final class FilterPacket extends OutgoingPacket {

  private final LobbyItem filter;

  public FilterPacket(LobbyItem filter) {
    super((byte) 87);
    this.filter = filter;
  }

  @Override public final void writeBody(ProtocolWriter out) {
    Filters.fromValue(filter.code).write(out, filter);
  }

  @Override public final String toString() { return super.toString(); }
}
