/*
 * Check-change listener that stores the inverted switch state as avatarsDisabled. When the value
 * actually changes, it updates the settings, persists them under "set-avatars_disabled" and queues
 * an AvatarsSettingChangedEvent.
 */
package com.fenbeza.ui;

import android.widget.CompoundButton;

final class AvatarsToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingsManager displaySettings = this.owner.getEngine().session.session.settings;
        boolean disabled = !z;
        // Skips the write and the event when the switch reports the value already stored.
        if (displaySettings.avatarsDisabled != disabled) {
            displaySettings.avatarsDisabled = disabled;
            displaySettings.engine.environment.getRoot().setBoolean("set-avatars_disabled", displaySettings.avatarsDisabled);
            displaySettings.engine.eventBus.queueCommand(new AvatarsSettingChangedEvent());
        }
    }

    AvatarsToggleListener(OtherOptionsFragment otherOptionsFragment) {
        this.owner = otherOptionsFragment;
    }

    final OtherOptionsFragment owner;
}
