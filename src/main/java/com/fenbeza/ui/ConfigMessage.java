/*
 * Reads four booleans from an incoming packet into a ConfigData and, when attached, passes itself
 * to the session settings' onCommand.
 */
package com.fenbeza.ui;

public class ConfigMessage extends Packet
{
    private final ConfigData config;
    
    ConfigMessage(final byte[] data) {
        super((byte) 49, data);
        // The reads must stay in wire order. The first, second and fourth flags become
        // ConfigData's three arguments.
        final boolean salt = this.data.readBoolean();
        final boolean summaries = this.data.readBoolean();
        // The third flag is read but not used
        this.data.readBoolean();
        final boolean events = this.data.readBoolean();
        this.config = new ConfigData(salt, summaries, events);
    }
    
    @Override
    public final void attach(final ScreenEngine screenEngine) {
        screenEngine.session.session.settings.onCommand(this);
    }
    
    @Override
    public String toString() {
        return super.toString();
    }

    public final ConfigData getConfig() {
        return this.config;
    }
}
