/*
 * Makes one connection attempt and checks it. connect resolves the entry's address if needed,
 * opens a socket through the client's resources, sends the prepared handshake, and reads a reply
 * made of a zero byte, a varint size and that many bytes. From the reply it keeps optional update
 * details in session. On success the socket and streams stay in the fields for ConnectionTask to
 * hand over; on any failure the streams are closed and false is returned.
 */
package com.fenbeza.ui;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class ServerConnection {
    final NetworkClient client;
    final PlayerList servers;
    String errorMessage;
    UpdateInfo session;
    private boolean connected;
    Socket socket;
    InputStream input;
    OutputStream output;

    public ServerConnection(NetworkClient client, PlayerList serverAddressList) {
        this.client = client;
        this.servers = serverAddressList;
    }

    final boolean connect(PlayerEntry server) {
        this.client.eventBus.queueCommand(new NotePacket(server.toString()));
        try {
            if (server.address == null || server.address.getAddress() == null) {
                // Names that contain a letter are resolved by InetSocketAddress; others are parsed
                // as a literal IP.
                if (server.name.matches(".*[a-zA-Z].*")) {
                    System.currentTimeMillis();
                    server.address = new InetSocketAddress(server.name, server.seat);
                } else {
                    new StringBuilder("Host ")
                            .append(server.name)
                            .append(" is just ip, no dns resolve");
                    InetAddress address = ArrayUtils.ipToAddress(server.name);
                    server.address = new InetSocketAddress(address, server.seat);
                }
            }
            System.currentTimeMillis();
            this.socket = this.client.resources.createSocket(server.address);
            if (this.socket == null) throw new Exception("SSL socket not created.");
            System.currentTimeMillis();
            this.input = this.socket.getInputStream();
            this.output = this.socket.getOutputStream();

            // The handshake must already have been built by login; a null one makes write throw,
            // which is caught and reported as false.
            this.output.write(this.client.handshake);
            this.output.flush();

            byte version = (byte) this.input.read();
            // A read of -1 at end of stream also becomes a nonzero byte and fails here.
            if (version != 0) throw new ConnectException("zero!");

            VarIntDecoder sizeParser = new VarIntDecoder();
            int b;
            // Feeds bytes until the size varint completes or the stream ends.
            while ((b = this.input.read()) != -1 && !sizeParser.feed((byte) b)) {}

            if (b != -1) {
                long declaredSize = sizeParser.value;
                if (declaredSize < 0 || declaredSize > Integer.MAX_VALUE) throw new IOException();
                int sizeRemaining = (int) declaredSize;
                ByteArrayOutputStream received = new ByteArrayOutputStream(Math.min(sizeRemaining, 8192));
                byte[] chunk = new byte[8192];
                // Reads at most 8192 bytes per call, so a declared size of 20000 takes at least
                // three reads, the last of 3616.
                while (sizeRemaining > 0) {
                    int result = this.input.read(chunk, 0, Math.min(chunk.length, sizeRemaining));
                    if (result == -1) throw new IOException();
                    received.write(chunk, 0, result);
                    sizeRemaining -= result;
                }
                byte[] dataBuffer = received.toByteArray();

                ProtocolReader reader = new ProtocolReader(dataBuffer);
                reader.readBoolean();

                boolean hasUpdate = reader.readBoolean();
                if (hasUpdate) {
                    boolean isRequired = reader.readBoolean();
                    String updateUrl = reader.readString();
                    String updateMessage = reader.readString();
                    this.session = new UpdateInfo(isRequired, updateUrl, updateMessage);
                }
                this.connected = true;
            } else {
                this.connected = false;
            }
        } catch (Exception e) {
        } finally {
            if (!this.connected) {
                if (this.output != null) {
                    try {
                        this.output.close();
                    } catch (IOException e) {}
                    this.output = null;
                }
                if (this.input != null) {
                    try {
                        this.input.close();
                    } catch (Exception e) {}
                }
            }
        }
        return this.connected;
    }
}
