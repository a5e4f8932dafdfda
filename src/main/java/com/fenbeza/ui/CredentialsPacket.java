/*
 * Decodes a type-31 payload of two strings and wraps them in a ChatMessage in the order they were
 * read. On attach it routes the packet through PacketHandlerRegistry.dispatch.
 */
package com.fenbeza.ui;

public final class CredentialsPacket extends ByteDataPacket {
    public final ChatMessage credentials;

    CredentialsPacket(byte[] packet) {
        super(31, packet);

        String serverName = data.readString();
        String playerName = data.readString();

        this.credentials = new ChatMessage(serverName, playerName);
    }

    @Override
    public final void attach(ScreenEngine host) {
        PacketHandlerRegistry.dispatch(host, this);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
