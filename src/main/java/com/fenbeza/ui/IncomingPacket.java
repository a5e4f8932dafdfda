package com.fenbeza.ui;

/**
 * A packet from the server, as the untyped queries receive it: every Packet is one.
 */
public interface IncomingPacket {
}
