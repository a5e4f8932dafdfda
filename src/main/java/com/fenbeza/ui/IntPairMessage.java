/*
 * Incoming packet that reads two numbers as ints into data2 and then data3, and dispatches itself
 * through PacketHandlerRegistry when attached.
 */
package com.fenbeza.ui;

public final class IntPairMessage extends ByteDataPacket
{
    public final int data2;
    public final int data3;
    
    protected IntPairMessage(final byte[] data) {
        super(108, data);
        this.data2 = this.data.readNumber().intValue();
        this.data3 = this.data.readNumber().intValue();
    }
    
    @Override
    public final void attach(final ScreenEngine screenEngine) {
        PacketHandlerRegistry.dispatch(screenEngine, this);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
