/*
 * Decodes a type-75 payload that starts with a presence flag. When the flag is set, an id and
 * three strings follow, read in the order name, description, url.
 */
package com.fenbeza.ui;

public final class OptionalInfoPacket extends Packet {
    private final boolean present;
    private final long id;
    private final String name;
    private final String description;
    private final String url;

    OptionalInfoPacket(byte[] packet) {
        super((byte) 75, packet);

        present = data.readBoolean();

        if (present) {
            id = data.readNumber().longValue();
            name = data.readString();
            description = data.readString();
            url = data.readString();
        } else {
            id = 0;
            name = "";
            description = "";
            url = "";
        }
    }

    public final String getUrl() {
        return url;
    }

    public final String getDescription() {
        return description;
    }

    public final boolean isPresent() {
        return present;
    }

    @Override public final String toString() {
        return super.toString();
    }
}
