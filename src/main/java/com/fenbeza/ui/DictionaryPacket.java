/*
 * Decodes a type-93 payload of an int count followed by that many key/value string pairs.
 */
package com.fenbeza.ui;

import java.util.HashMap;

public final class DictionaryPacket extends Packet {
    private final HashMap<String, String> properties = new HashMap<>();

    DictionaryPacket(byte[] packet) {
        super((byte) 93, packet);
        int count = data.readInt();
        for (int i = 0; i < count; i++) {
            // Java evaluates arguments left to right, so the key is read before its value; a
            // repeated key keeps the later value.
            this.properties.put(data.readString(), data.readString());
        }
    }

    public final HashMap<String, String> getProperties() {
        return this.properties;
    }

    @Override public final String toString() {
        return super.toString();
    }
}
