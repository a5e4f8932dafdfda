/*
 * Packet 30, which decodes no fields of its own from the raw data.
 */
package com.fenbeza.ui;

// id:30
public class ResultPacket2 extends Packet {
    ResultPacket2(byte[] raw) {
        super((byte) 30, raw);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
