/*
 * Decodes packet 23 into an absolute expiry time: the wire value in seconds, times 1000, added to
 * the current clock. For example, 30 gives now plus 30000 ms.
 */
package com.fenbeza.ui;

// id:23
public class TimedPacket23 extends ByteDataPacket {
    public final long expiryTime;

    TimedPacket23(byte raw[]) {
        super(23, raw);
        this.expiryTime = System.currentTimeMillis() + (this.data.readNumber().longValue() * 1000);
    }

    @Override
    public final void attach(ScreenEngine engine) {
        PacketHandlerRegistry.dispatch(engine, this);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
