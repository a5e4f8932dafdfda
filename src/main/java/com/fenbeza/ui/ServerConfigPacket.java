/*
 * Decodes packet 106 after the table id into an int of flags and an enabled boolean, and passes
 * itself to PacketHandlerRegistry when attached.
 */
package com.fenbeza.ui;

// id:106
public final class ServerConfigPacket extends ByteDataPacket {
    public final int flags;
    public final boolean enabled;

    ServerConfigPacket(byte[] raw) {
        super(106, raw);
        this.flags = this.data.readNumber().intValue();
        this.enabled = this.data.readBoolean();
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
