/*
 * Local command that starts a server connection instead of writing a body. Its send moves an idle
 * client to the next state and launches a thread named CE.
 */
package com.fenbeza.ui;

public final class StartClientCommand extends OutgoingPacket
{
    private final PlayerList playerList;
    
    public StartClientCommand(final PlayerList playerList) {
        super((byte)(-4), -1);
        this.playerList = playerList;
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
    
    @Override
    public final void writeBody(final ProtocolWriter protocolWriter) {
    }
    
    @Override
    public final void send(final NetworkClient networkClient) {
        final PlayerList playerList = this.playerList;
        ArrayUtils.findConstantName(NetworkClient.class, networkClient.state);
        // Without a handshake, the process exits with status 4 before the lock is taken.
        if (networkClient.handshake == null) {
            System.exit(4);
        }
        synchronized (networkClient.lock) {
            // Only state 0 acts. The state becomes 1 under the lock, so a second send sees 1 and
            // does nothing.
            switch (networkClient.state) {
                case 0: {
                    networkClient.state = 1;
                    networkClient.reconnectOnClose = false;
                    new Thread(new ConnectionTask(new ServerConnection(networkClient, playerList)), "CE").start();
                    break;
                }
            }
        }
    }
}
