/*
 * Runnable that PlayerListPacket.attach posts to the host environment. It finds the joined table
 * named by the packet's info.bet and dispatches the packet there, throwing IllegalStateException
 * when no such table is joined.
 */
package com.fenbeza.ui;

final class PlayerListDispatcher implements Runnable {
    private final PlayerListPacket packet;
    private final ScreenEngine client;

    @Override
    public final void run() {
        PlayerListPacket packet = this.packet;
        TablePlayer tablePlayer = client.getJoinedTable(packet.info.bet).orElseThrow(IllegalStateException::new);

        tablePlayer.dispatch(packet);
    }

    PlayerListDispatcher(PlayerListPacket packet, ScreenEngine client) {
        this.packet = packet;
        this.client = client;
    }
}
