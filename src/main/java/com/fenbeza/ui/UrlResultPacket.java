/*
 * Decodes a type-92 payload of a token, a success flag and one string into a UrlResult; the flag
 * picks which slot gets the string.
 */
package com.fenbeza.ui;

public class UrlResultPacket extends ByteDataPacket {
    private final UrlResult result;

    UrlResultPacket(byte[] packet) {
        super(92, packet);

        long token;
        boolean success;
        String value;

        token = data.readNumber().longValue();
        success = data.readBoolean();
        value = data.readString();

        UrlResult urlResult;

        // The other slot is null; for example, success false puts the string in the third
        // argument.
        if (success) {
            urlResult = new UrlResult(token, value, null);
        } else {
            urlResult = new UrlResult(token, null, value);
        }

        this.result = urlResult;
    }

    public final UrlResult getResult() {
        return this.result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
