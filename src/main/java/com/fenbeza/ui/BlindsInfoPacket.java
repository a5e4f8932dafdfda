/*
 * Decodes a type-22 payload into a small/big/ante stake triple, and on attach posts a
 * BlindsMessageTask through host.environment to do the table work.
 */
package com.fenbeza.ui;

public final class BlindsInfoPacket extends ByteDataPacket {
    public final Stakes blinds;

    BlindsInfoPacket(byte[] packet) {
        super(22, packet);
        this.blinds = data.readTriple();
    }

    @Override
    public final void attach(ScreenEngine host) {
        host.environment.post(new BlindsMessageTask(this, host));
    }

    @Override public final String toString() {
        return super.toString();
    }
}
