/*
 * Sends two booleans that are always opposites: enabled writes true then false, and disabled
 * writes false then true. No other bytes follow.
 */
package com.fenbeza.ui;

public final class ToggleRequest extends OutgoingPacket
{
    private final boolean enabled;
    
    public ToggleRequest(final boolean enabled) {
        super((byte)59, 8);
        this.enabled = enabled;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        if (this.enabled) {
            writer.writeBool(true);
            writer.writeBool(false);
        }
        else {
            writer.writeBool(false);
            writer.writeBool(true);
        }
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
