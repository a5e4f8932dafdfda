/*
 * Decodes packet 12 after the table id into a count-prefixed array of PlayerHand entries, then
 * reads one more int count. It dispatches through PacketHandlerRegistry on attach.
 */
package com.fenbeza.ui;

// id:12
public final class SlotArrayPacket extends ByteDataPacket {
    public final PlayerHand[] slots;
    public final int count;

    SlotArrayPacket(byte[] raw) {
        super(12, raw);
        // The count is a byte, so it is at most 127; a negative value makes the allocation throw.
        byte count = this.data.readNumber().byteValue();
        this.slots = new PlayerHand[count];
        for (int idx = 0; idx < count; idx++) {
            byte type = this.data.readNumber().byteValue();
            int value = this.data.readNumber().intValue();
            byte[] cards = null;
            // Cards are read only when this flag is true, and then always as exactly five bytes;
            // otherwise they stay null.
            if (this.data.readBoolean()) {
                cards = new byte[5];
                for (int j = 0; j < 5; j++) {
                    cards[j] = this.data.readNumber().byteValue();
                }
            }
            byte best = this.data.readNumber().byteValue();
            long stack = this.data.readNumber().longValue();
            // An extra long ends each entry only when the table id has a primary part; otherwise 0
            // is used.
            this.slots[idx] = new PlayerHand(best, type, value, stack, cards, this.data2.hasPrimary() ? this.data.readLong() : 0L);
        }
        this.count = this.data.readNumber().intValue();
    }

    @Override
    public final void attach(ScreenEngine engine) {
        PacketHandlerRegistry.dispatch(engine, this);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
