/*
 * Decodes values from a byte array at a moving read position, in the format ProtocolWriter
 * produces. Integers of every width pass through readNumber's sign-and-magnitude varint and are
 * narrowed afterwards. Booleans are one raw byte. Strings and byte blocks carry a varint length
 * that is checked against the remaining bytes. Reads must follow the order the writer used,
 * because nothing in the data marks a value's type.
 */
package com.fenbeza.ui;

import java.io.UnsupportedEncodingException;

public final class ProtocolReader {
    byte[] buffer;
    private int position;

    /**
     * Resetting position to 0 lets one reader be reused for a new message.
     */
    public final void setBuffer(byte[] buffer) {
        this.buffer = buffer;
        this.position = 0;
    }

    public final boolean readBoolean() {
        return this.readRawByte() != 0;
    }

    private static boolean testBit(byte value, int bit) {
        return (1 << bit & value) != 0;
    }

    /**
     * Reading past the end of buffer throws ArrayIndexOutOfBoundsException; no read method checks
     * this beforehand.
     */
    private byte readRawByte() {
        return this.buffer[this.position++];
    }

    /**
     * The varint is narrowed by truncation: an encoded 300 comes back as the byte 44.
     */
    public final byte readByte() {
        return this.readNumber().byteValue();
    }

    public final int readInt() {
        return this.readNumber().intValue();
    }

    public final long readLong() {
        return this.readNumber().longValue();
    }

    // Bit 7 marks a continuation byte, bit 6 of the first byte the sign.
    public final Number readNumber() {
        byte first = this.readRawByte();
        boolean negative = testBit(first, 6);
        long value = (long) (first & 63);
        if (!testBit(first, 7)) {
            return (long) (negative ? -1 : 1) * value;
        } else {
            for (int count = 1; count < 10; count++) {
                byte next = this.readRawByte();
                int shift = count - 1;
                value += (255 & (long) (next & 127)) << (shift * 7 + 6);
                if (!testBit(next, 7)) {
                    return (long) (negative ? -1 : 1) * value;
                }
            }

            throw new IllegalArgumentException("Number too big to parse");
        }
    }

    public final String readString() {
        byte[] bytes = this.readBytes();
        String fallback = "";

        String text;
        try {
            text = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            text = fallback;
        }

        return text;
    }

    private int readLength() {
        long length = this.readNumber().longValue();
        // The length is checked against the bytes that remain after the length itself, so a
        // negative or oversized value fails here before any allocation.
        if (length < 0L || length > (long) (this.buffer.length - this.position)) {
            throw new IllegalArgumentException("Invalid length: " + length);
        }
        return (int) length;
    }

    public final byte[] readBytes() {
        byte[] buf = new byte[this.readLength()];
        System.arraycopy(this.buffer, this.position, buf, 0, buf.length);
        this.position += buf.length;
        return buf;
    }

    /**
     * Kind 1 reads a primary id and then a secondary id; kind 2 sets temporary; every other kind
     * reads only the secondary id and uses -1 as the primary.
     */
    public final TableId readRange() {
        byte kind = this.readNumber().byteValue();
        boolean temporary = kind == 2;
        if (kind == 1) {
            return new TableId(this.readNumber().longValue(), this.readNumber().longValue(), temporary, false);
        } else {
            long secondaryId = this.readNumber().longValue();
            return new TableId(-1L, secondaryId, temporary, false);
        }
    }

    /**
     * The length counts elements, and each element is a separate varint narrowed to a byte, unlike
     * readBytes, which copies raw bytes.
     */
    public final byte[] readByteArray() {
        byte[] result = new byte[this.readLength()];

        for (int i = 0, length = result.length; i < length; ++i) {
            result[i] = this.readNumber().byteValue();
        }

        return result;
    }

    public final Stakes readTriple() {
        return new Stakes(this.readLong(), this.readLong(), this.readLong());
    }

    @Override
    public final String toString() {
        return super.toString();
    }


    public ProtocolReader(byte[] buffer) {
        this.buffer = buffer;
        this.position = 0;
    }

    /**
     * Leaves buffer null, so setBuffer must be called before any read.
     */
    ProtocolReader() {
    }

}
