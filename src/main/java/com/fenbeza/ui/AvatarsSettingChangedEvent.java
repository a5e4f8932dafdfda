package com.fenbeza.ui;

/**
 * Built locally, never read from the wire: tells the event bus's subscribers that the "show
 * avatars" option changed (SettingsManager.avatarsDisabled holds the new value).
 */
public final class AvatarsSettingChangedEvent extends Packet {

    public AvatarsSettingChangedEvent() {
        // 0 is no server packet id (those run from 1 to 109)
        super((byte) 0);
    }
}
