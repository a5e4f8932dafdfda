package com.fenbeza.ui;

import java.util.LinkedList;
import java.util.Queue;

final class PacketBuffer {
    boolean headerRead;
    byte[] buffer;
    int filled;
    int consumed;
    final Queue<ProtocolCommand> commands;
    boolean complete;
    final VarIntDecoder decoder;
    byte type;
    int bodyLength;
    int bodyOffset;

    /**
     * Clears per-packet state only; consumed, the buffer contents and the queued commands are
     * kept.
     */
    final void reset() {
        this.headerRead = false;
        this.complete = false;
        this.filled = 0;
        this.bodyLength = 0;
        this.bodyOffset = 0;
    }

    public PacketBuffer() {
        this.buffer = new byte[32768];
        this.filled = 0;
        this.consumed = 0;
        this.commands = new LinkedList<ProtocolCommand>();
        this.decoder = new VarIntDecoder();
    }
}
