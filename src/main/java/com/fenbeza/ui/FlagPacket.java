/*
 * Decodes a type-62 payload holding one boolean into flag, and on attach routes the packet through
 * PacketHandlerRegistry.dispatch.
 */
package com.fenbeza.ui;

public class FlagPacket extends ByteDataPacket {
    public boolean flag;

    FlagPacket(byte[] packet) {
        super(62, packet);
        this.flag = data.readBoolean();
    }

    @Override
    public final void attach(ScreenEngine host) {
        PacketHandlerRegistry.dispatch(host, this);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
