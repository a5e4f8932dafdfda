/*
 * Incoming packet that keeps its bytes unparsed and, when attached, hands itself to
 * PacketHandlerRegistry along with the screen engine.
 */
package com.fenbeza.ui;

public class ChannelMessage extends ByteDataPacket
{
    ChannelMessage(final byte[] data) {
        super(13, data);
    }
    
    @Override
    public final void attach(final ScreenEngine screenEngine) {
        PacketHandlerRegistry.dispatch(screenEngine, this);
    }
    
    @Override
    public String toString() {
        return super.toString();
    }
}
