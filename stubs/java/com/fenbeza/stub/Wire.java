// Stand-in for the game server, which is not rebuilt: the client's number and string encoding.
package com.fenbeza.stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Varints as the client writes them (first byte: bit 7 more, bit 6 sign, 6 value bits; then 7 bits
 * a byte), strings as a varint length and UTF-8, a bool as one byte.
 */
final class Wire {

    /** Reads one request body. */
    static final class Reader {
        private final byte[] data;
        private int position;

        Reader(byte[] data) {
            this.data = data;
        }

        boolean more() {
            return position < data.length;
        }

        boolean readBool() {
            return data[position++] != 0;
        }

        long readLong() {
            int first = data[position++];
            boolean negative = (first & 0x40) != 0;
            long value = first & 0x3F;
            int shift = 6;
            int b = first;
            while ((b & 0x80) != 0) {
                b = data[position++];
                value += (long) (b & 0x7F) << shift;
                shift += 7;
            }
            return negative ? -value : value;
        }

        int readInt() {
            return (int) readLong();
        }

        String readString() {
            int length = readInt();
            String text = new String(data, position, length, StandardCharsets.UTF_8);
            position += length;
            return text;
        }
    }

    /** Builds one reply body. */
    static final class Writer {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Writer bool(boolean value) {
            out.write(value ? 1 : 0);
            return this;
        }

        Writer number(long value) {
            boolean negative = value < 0;
            long rest = Math.abs(value);
            int first = (int) (rest & 0x3F) | (negative ? 0x40 : 0);
            rest >>= 6;
            if (rest == 0) {
                out.write(first);
                return this;
            }
            out.write(first | 0x80);
            while (rest > 0x7F) {
                out.write((int) (rest & 0x7F) | 0x80);
                rest >>= 7;
            }
            out.write((int) rest);
            return this;
        }

        Writer string(String text) {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            number(bytes.length);
            out.write(bytes, 0, bytes.length);
            return this;
        }

        Writer raw(byte[] bytes) {
            out.write(bytes, 0, bytes.length);
            return this;
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }

    /** Reads a varint straight from the stream, as the client's frame header holds it. */
    static long readNumber(InputStream in) throws IOException {
        int first = readByte(in);
        boolean negative = (first & 0x40) != 0;
        long value = first & 0x3F;
        int shift = 6;
        int b = first;
        while ((b & 0x80) != 0) {
            b = readByte(in);
            value += (long) (b & 0x7F) << shift;
            shift += 7;
        }
        return negative ? -value : value;
    }

    static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) throw new IOException("end of stream");
        return b;
    }

    static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] data = new byte[length];
        int done = 0;
        while (done < length) {
            int n = in.read(data, done, length - done);
            if (n < 0) throw new IOException("end of stream");
            done += n;
        }
        return data;
    }

    private Wire() {
    }
}
