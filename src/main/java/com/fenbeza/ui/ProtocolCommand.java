/*
 * Holds a command type byte and its payload array; toString shows only the payload size, such as
 * "Command #3, payload: 10 bytes".
 */
package com.fenbeza.ui;

public final class ProtocolCommand {
    public final byte type;
    public final byte[] payload;


    @Override
    public final String toString() {
        return "Command #" + this.type + ", payload: " + this.payload.length + " bytes";
    }

    public ProtocolCommand(byte type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }


}
