/*
 * Decodes a type-55 payload of two booleans and a string, read in the order enabled, visible,
 * label, and exposes each through a getter.
 */
package com.fenbeza.ui;

public class ToggleStatePacket extends Packet {
    private final boolean enabled;
    private final boolean visible;
    private final String label;

    ToggleStatePacket(byte[] packet) {
        super((byte) 55, packet);
        this.enabled = data.readBoolean();
        this.visible = data.readBoolean();
        this.label = data.readString();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final boolean getVisible() {
        return visible;
    }

    public final String getLabel() {
        return label;
    }
}
