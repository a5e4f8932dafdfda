/*
 * Tries each server entry in order and stops at the first that connects. On success it sets client
 * state 2 under the client lock. It then either closes the new link at once, when reconnectOnClose
 * was set meanwhile, or queues the start packets, starts the receive thread and hands the streams
 * and socket to the client. If no entry connects, the client returns to state 0 and the error text
 * is queued.
 */
package com.fenbeza.ui;

import java.io.InputStream;

public final class ConnectionTask implements Runnable {

    private final ServerConnection connection;

    @Override
    public final void run() {
        ServerConnection conn = this.connection;
        boolean connected = false;
        for (PlayerEntry server : conn.servers) {
            connected = conn.connect(server);
            if (connected) {
                PlayerList servers = conn.servers;
                servers.index = servers.entries.indexOf(server);
                if (servers.index == -1) {
                    throw new IllegalArgumentException("server address not found");
                }
                synchronized (conn.client.lock) {
                    conn.client.state = 2;
                    // When reconnectOnClose is set, as shutdown does in state 1, the new socket is
                    // handed over and shutdown, now seeing state 2, closes it straight away.
                    if (conn.client.reconnectOnClose) {
                        conn.client.socket = conn.socket;
                        conn.client.shutdown();
                    } else {
                        if (conn.session != null) {
                            conn.client.eventBus.queueCommand(new ProfilePacket(conn.session));
                        }
                        conn.client.eventBus.queueCommand(new ResetPacket());
                        ReceiveState receiver = conn.client.receiver;
                        InputStream input = conn.input;
                        // Leftover bytes and commands from an earlier connection are cleared
                        // before the thread starts, so they are never decoded as part of this one.
                        synchronized (receiver.lock) {
                            if (receiver.thread != null) {
                                throw new IllegalStateException("receiver should be stopped before startReceiver");
                            }
                            receiver.input = input;
                            PacketBuffer frameParser = receiver.frameParser;
                            frameParser.reset();
                            frameParser.commands.clear();
                            receiver.thread = new Thread(new ReceiveLoop(receiver), "PR");
                            receiver.thread.start();
                        }
                        conn.client.sender.output = conn.output;
                        conn.client.socket = conn.socket;
                    }
                }
                return;
            }
        }
        synchronized (conn.client.lock) {
            conn.client.state = 0;
            conn.client.reconnectOnClose = false;
            conn.client.eventBus.queueCommand(new TextPacket(conn.errorMessage));
        }
    }

    public ConnectionTask(ServerConnection connection) {
        this.connection = connection;
    }
}
