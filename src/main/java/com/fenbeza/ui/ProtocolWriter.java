/*
 * Encodes values into a growable byte array in the format ProtocolReader decodes. Integers are
 * sign-and-magnitude varints, booleans are one raw byte, and strings are a varint byte count
 * followed by UTF-8 bytes. size counts the bytes written, and data may be longer. toByteArray
 * returns a trimmed copy and leaves the writer usable, while frame() adds a length and header room
 * and then empties the writer.
 */
package com.fenbeza.ui;

import java.io.UnsupportedEncodingException;

public final class ProtocolWriter {
    boolean compressed;
    byte[] data;
    int size;

    /**
     * Capacity doubles until it fits: with a length of 10 and a need of 25, it grows to 20 and
     * then to 40, and all existing bytes are copied over.
     */
    private void ensureCapacity(int minCapacity) {
        if (minCapacity > this.data.length) {
            int newLength;
            for (newLength = this.data.length; newLength < minCapacity; newLength *= 2) {
            }

            byte[] grown = new byte[newLength];
            System.arraycopy(this.data, 0, grown, 0, this.data.length);
            this.data = grown;
        }

    }

    ProtocolWriter appendByte(byte byteToAppend) {
        this.ensureCapacity(this.size + 1);
        this.data[this.size++] = byteToAppend;
        return this;
    }

    /**
     * A boolean is one raw byte, 1 or 0, not a varint; readBoolean treats any non-zero byte as
     * true.
     */
    public final ProtocolWriter writeBool(boolean boolToByte) {
        byte byteToWrite;
        byteToWrite = boolToByte ? (byte) 1 : (byte) 0;
        this.appendByte(byteToWrite);

        return this;
    }

    public final ProtocolWriter writeByte(byte b2) {
        return this.writeVarint((long) b2);
    }

    public final ProtocolWriter writeInt(int value) {
        return this.writeVarint((long) value);
    }

    public final ProtocolWriter writeLong(long value) {
        return this.writeVarint(value);
    }

    // First byte holds 6 bits and the sign, following bytes 7 bits each.
    public final ProtocolWriter writeVarint(long value) {
        boolean negative = value < 0L;
        if (negative) {
            value = -value;
        }

        long low = value & 0x3FL;
        long rest = value >> 6;
        if (negative) {
            low |= 0x40L;
        }

        if (rest > 0L) {
            this.appendByte((byte) (int) (low | 0x80L));
            long chunk;
            while (true) {
                chunk = 0x7FL & rest;
                rest >>= 7;
                if (rest <= 0L) {
                    break;
                }
                this.appendByte((byte) (int) (chunk | 0x80L));
            }
            this.appendByte((byte) (int) chunk);
            return this;
        }

        this.appendByte((byte) (int) low);
        return this;
    }

    public final ProtocolWriter writeString(String str) {
        byte[] bytes;
        try {
            bytes = str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            bytes = new byte[0];
        }

        int length = bytes.length;

        // The prefix is the UTF-8 byte count, not the character count: "é" is written as length 2.
        this.writeVarint((long) length);
        this.ensureCapacity(this.size + length);
        System.arraycopy(bytes, 0, this.data, this.size, length);
        this.size += length;
        return this;
    }

    public final ProtocolWriter writeRange(TableId range) {
        // Kind 1 is chosen whenever a primary id exists, so the temporary flag is encoded only for
        // ranges without one (2 if temporary, else 0).
        byte kind = range.hasPrimary() ? (byte) 1 : (!range.temporary ? (byte) 0 : (byte) 2);
        this.writeVarint(kind);

        if (range.hasPrimary()) {
            this.writeVarint(range.primaryId);
        }

        this.writeVarint(range.secondaryId);

        return this;
    }

    public final byte[] toByteArray() {
        byte[] copy = new byte[this.size];
        System.arraycopy(this.data, 0, copy, 0, this.size);
        return copy;
    }

    // Appends the 2-byte length, moves it to the front and leaves the first 7 bytes free.
    final byte[] frame() {
        // Trace with size 5: two length bytes make size 7, and framed has 14 bytes; bytes 7 and 8
        // hold the length high byte first, and bytes 9 to 13 hold the payload. Only the low 16
        // bits of the length are kept.
        int len = this.size;

        this.appendByte((byte) ((0xFF00 & len) >> 8));
        this.appendByte((byte) (len & 0xFF));
        byte[] framed = new byte[this.size + 7];
        byte[] source = this.data;


        System.arraycopy(source, len, framed, 7, this.size - len);
        System.arraycopy(source, 0, framed, this.size - len + 7, len);

        // After this, data is null, so any further write throws NullPointerException.
        this.data = null;
        this.size = 0;
        return framed;
    }


    public ProtocolWriter(int initialCapacity) {
        this.compressed = false;
        this.size = 0;
        // The 2 extra bytes let a payload of exactly initialCapacity bytes take frame()'s two
        // length bytes without growing.
        this.data = new byte[initialCapacity + 2];
    }
}
