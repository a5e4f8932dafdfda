/*
 * Runnable that ResultPacket.attach posts. It looks up the joined table for result.tableId, throws
 * IllegalStateException if there is none, and otherwise dispatches the packet to that table.
 */
package com.fenbeza.ui;

final class ResultDispatcher implements Runnable {
    private final ResultPacket packet;
    private final ScreenEngine client;

    @Override
    public final void run() {
        ResultPacket packet = this.packet;
        TablePlayer tablePlayer = client.getJoinedTable(packet.result.tableId).orElseThrow(IllegalStateException::new);
        tablePlayer.dispatch(packet);
    }

    ResultDispatcher(ResultPacket packet, ScreenEngine client) {
        this.packet = packet;
        this.client = client;
    }
}
