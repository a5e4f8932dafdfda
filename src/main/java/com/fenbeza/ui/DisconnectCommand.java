/*
 * Local command with no wire body. Its send override shuts the network client down instead of
 * writing anything, and holds the client's lock while it does so.
 */
package com.fenbeza.ui;

public final class DisconnectCommand extends OutgoingPacket
{
    public DisconnectCommand() {
        super((byte)(-5), -1);
    }
    
    @Override
    public final void writeBody(final ProtocolWriter protocolWriter) {
    }
    
    @Override
    public final void send(final NetworkClient networkClient) {
        synchronized (networkClient.lock) {
            networkClient.shutdown();
        }
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
