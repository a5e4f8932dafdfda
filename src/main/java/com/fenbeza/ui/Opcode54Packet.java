package com.fenbeza.ui;

/**
 * Packet type 54. Nothing in the client reads its payload, so it is decoded to this type only.
 */
public final class Opcode54Packet extends Packet {

    Opcode54Packet(byte[] raw) {
        super((byte) 54, raw);
    }
}
