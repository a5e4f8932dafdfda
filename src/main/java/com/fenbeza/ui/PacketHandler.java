/*
 * Contract for code that applies one received packet to a table.
 */
package com.fenbeza.ui;

public interface PacketHandler<T extends ByteDataPacket> {
    void handle(TablePlayer tablePlayer, T t);
}
