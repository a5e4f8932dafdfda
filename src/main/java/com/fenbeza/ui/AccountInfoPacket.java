/*
 * Decodes packet 44 into an id, a name and a stamp, exposed only through getters.
 */
package com.fenbeza.ui;

// id:44
public final class AccountInfoPacket extends Packet {
    private final long id;
    private final String name;
    private final long stamp;

    AccountInfoPacket(byte[] raw) {
        super((byte)44, raw);
        // Each read takes the next value from the reader, so these three reads must stay in wire
        // order.
        this.id = this.data.readNumber().longValue();
        this.name = this.data.readString();
        this.stamp = this.data.readNumber().longValue();
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    public final long getId() {
        return id;
    }

    public final long getStamp() {
        return stamp;
    }

    public final String getName() {
        return name;
    }
}
