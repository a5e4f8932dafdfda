/*
 * Sends the actor's kind followed by boolean flags derived from its runtime class.
 */
package com.fenbeza.ui;

public final class ActorRequest extends OutgoingPacket
{
    private final LobbyItem actor;
    
    public ActorRequest(final LobbyItem actor) {
        super((byte)37);
        this.actor = actor;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeInt(this.actor.kind);
        // A TableOptions2 writes only that flag; any other actor also writes whether it is a
        // DefaultSettings. A final false is always appended.
        final boolean flag = this.actor instanceof TableOptions2;
        writer.writeBool(flag);
        if (!flag) {
            writer.writeBool(this.actor instanceof DefaultSettings);
        }
        writer.writeBool(false);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
