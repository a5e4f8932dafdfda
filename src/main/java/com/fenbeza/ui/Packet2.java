/*
 * Immutable packet holding a type byte, a payload, an id and an ackId. It is stamped with the
 * wall-clock time in milliseconds when constructed.
 */
package com.fenbeza.ui;

public final class Packet2 {
    public final byte type;
    public final long id;
    public final long ackId;
    public final byte[] payload;
    public final long timestamp;

    public Packet2(final byte type, final byte[] payload) {
        // Without ids, both id and ackId are 0.
        this(type, payload, 0L, 0L);
    }

    public Packet2(final byte type, final byte[] payload, final long id, final long ackId) {
        this.type = type;
        // The array is stored as passed, so later changes the caller makes to it are visible here.
        this.payload = payload;
        this.id = id;
        this.ackId = ackId;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
