/*
 * Decodes packet 43's single byte. On attach, it shows the shutdown_warning string resource
 * through AppMessenger using the activity's settings.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.R;

public final class ShutdownWarningPacket extends Packet {
    private final byte value;

    ShutdownWarningPacket(byte[] packet) {
        super((byte) 43, packet);
        this.value = this.data.readNumber().byteValue();
    }

    @Override
    public final void attach(ScreenEngine engine) {
        AppMessenger.showResource(engine.activity.getSettings(), R.string.shutdown_warning);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
