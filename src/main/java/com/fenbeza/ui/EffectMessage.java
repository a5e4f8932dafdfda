/*
 * Parses an incoming packet into a BetRequest kept in effect, and hands itself to
 * PacketHandlerRegistry when attached.
 */
package com.fenbeza.ui;

public class EffectMessage extends ByteDataPacket
{
    public final BetRequest effect;
    
    EffectMessage(final byte[] data) {
        super(14, data);
        final byte channelId = this.data.readNumber().byteValue();
        final byte id = this.data.readNumber().byteValue();
        // This flag decides whether an action byte follows. Without it, the args hold only the id.
        if (this.data.readBoolean()) {
            final byte action = this.data.readNumber().byteValue();
            final byte[] args = { id, action };
            // Actions 6 and 7 carry two more numbers, read player first and then dealer. For
            // example, action 6 yields args {id, 6} together with both longs.
            if (action == 6 || action == 7) {
                final long player = this.data.readNumber().longValue();
                final long dealer = this.data.readNumber().longValue();
                this.effect = new BetRequest(channelId, args, player, dealer);
            }
            else {
                this.effect = new BetRequest(channelId, args);
            }
        }
        else {
            this.effect = new BetRequest(channelId, new byte[] { id });
        }
    }
    
    @Override
    public final void attach(final ScreenEngine screenEngine) {
        PacketHandlerRegistry.dispatch(screenEngine, this);
    }
    
    @Override
    public String toString() {
        return super.toString();
    }
}
