/*
 * Packet 119 that only wraps an UpdateInfo passed to its constructor, with no raw-data
 * constructor.
 */
package com.fenbeza.ui;

public final class ProfilePacket extends Packet {
    public final UpdateInfo profile;

    public ProfilePacket(UpdateInfo profile) {
        super((byte) 119);
        this.profile = profile;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
