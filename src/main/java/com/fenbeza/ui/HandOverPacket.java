/*
 * Decodes a type-63 payload holding one boolean and routes the packet through
 * PacketHandlerRegistry.dispatch. toString prints data2 and that flag.
 */
package com.fenbeza.ui;

public final class HandOverPacket extends ByteDataPacket {
    public final boolean readyToPlay;

    HandOverPacket(byte[] packet) {
        super(63, packet);
        this.readyToPlay = data.readBoolean();
    }

    @Override
    public final void attach(ScreenEngine host) {
        PacketHandlerRegistry.dispatch(host, this);
    }

    @Override
    public final String toString() {
        return "[FF_HAND_OVER " + data2 + ", readyToPlay=" + readyToPlay + "]";
    }
}
