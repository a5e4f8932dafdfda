/*
 * Queues the packet's credentials on the table's pendingActions unless their author is already in
 * the host's players list.
 */
package com.fenbeza.ui;

public final class CardRevealHandler implements PacketHandler {
    @Override
    public final void handle(TablePlayer table, ByteDataPacket packet) {
        CredentialsPacket credentialsPacket = (CredentialsPacket) packet;
        if (!table.getGameHost().session.host.players.contains(credentialsPacket.credentials.author)) {
            table.pendingActions.addItem(credentialsPacket.credentials);
        }
    }
}
