/*
 * Holds mutable state for reading incoming packets in steps. It tracks flags for whether the type
 * and the length are done, the current position, the length and header size, a 32768-byte buffer,
 * a VarIntDecoder and a LinkedList queue of ProtocolCommand objects that reset() leaves alone.
 */
package com.fenbeza.ui;

import java.util.LinkedList;
import java.util.Queue;

final class PacketBuffer {
    boolean typeDone;
    byte[] buffer;
    int position;
    int totalLength;
    final Queue<ProtocolCommand> commands;
    boolean lengthDone;
    final VarIntDecoder decoder;
    byte type;
    int length;
    int headerSize;

    /**
     * Clears per-packet state only; totalLength, the buffer contents and the queued commands are
     * kept.
     */
    final void reset() {
        this.typeDone = false;
        this.lengthDone = false;
        this.position = 0;
        this.length = 0;
        this.headerSize = 0;
    }

    public PacketBuffer() {
        this.buffer = new byte[32768];
        this.position = 0;
        this.totalLength = 0;
        this.commands = new LinkedList<ProtocolCommand>();
        this.decoder = new VarIntDecoder();
    }
}
