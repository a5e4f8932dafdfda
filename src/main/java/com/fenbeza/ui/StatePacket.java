/*
 * Decodes a type-15 payload whose kind byte decides which optional fields follow: kinds 6 and 7
 * add a long id, and kind 8 adds a byte array. The enabled flag follows the rule in the comment
 * below. On attach it routes through PacketHandlerRegistry.dispatch.
 */
package com.fenbeza.ui;

public class StatePacket extends ByteDataPacket {

    public final byte  version;
    public final byte  kind;
    public final long  id;
    public final byte[] payload;
    public final boolean enabled;

    StatePacket(byte[] packet) {
        super(15, packet);

        this.version = data.readNumber().byteValue();
        this.kind = data.readNumber().byteValue();

        if ((kind == 6) || (kind == 7)) {
            this.id = data.readNumber().longValue();
        } else {
            // Kinds other than 6 and 7 report id -1, so check kind before using id.
            this.id = -1;
        }

        if (kind == 8) {
            this.payload = data.readByteArray();
        } else {
            // payload is null for every kind except 8.
            this.payload = null;
        }

        // enabled is read only for kind 0 when data2.temporary is set. In every other case it is
        // false.
        if (data2.temporary) {
            if (kind == 0) {
                this.enabled = data.readBoolean();
            } else {
                this.enabled = false;
            }
        } else {
            this.enabled = false;
        }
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
