/*
 * Decodes packet 1 into a RegisterResult: a success flag, plus an error message read only on
 * failure, with an empty message on success.
 */
package com.fenbeza.ui;

// id:1
public class RegisterResultPacket extends Packet {
    private final RegisterResult text;

    RegisterResultPacket(byte[] raw) {
        super((byte) 1, raw);
        boolean success = this.data.readBoolean();
        String message = success ? "" : this.data.readString();
        this.text = new RegisterResult(success, message);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public final RegisterResult getText() {
        return text;
    }
}
