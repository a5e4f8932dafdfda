/*
 * Packet 115, built locally from a table id alone and passed to PacketHandlerRegistry when
 * attached.
 */
package com.fenbeza.ui;

// id:115
public final class LocationPacket115 extends ByteDataPacket {
    public LocationPacket115(TableId tableId) {
        super(115, tableId);
    }

    @Override
    public final void attach(ScreenEngine engine) {
        PacketHandlerRegistry.dispatch(engine, this);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
