/*
 * Decodes packet 77 after the table id into RebuyInfo: two second counts, then a rebuy flag, then
 * a count-prefixed list of seat numbers. It passes itself to PacketHandlerRegistry on attach.
 */
package com.fenbeza.ui;

// id:77
public class ListPacket77 extends ByteDataPacket {
    public final RebuyInfo data6;

    ListPacket77(byte[] raw) {
        super(77, raw);
        RebuyInfoBuilder builder = RebuyInfo.builder();
        builder.rebuyTimeSeconds = this.data.readNumber().intValue();
        builder.rebuyTimeLeftSeconds = this.data.readNumber().intValue();
        // A false flag forces both availability flags to false, and neither is read from the wire.
        if (!(builder.meShouldRebuy = this.data.readBoolean())) {
            builder.singleRebuyAvailable = false;
            builder.doubleRebuyAvailable = false;
        }
        if (builder.meShouldRebuy) {
            builder.singleRebuyAvailable = this.data.readBoolean();
            builder.doubleRebuyAvailable = this.data.readBoolean();
        }
        // A count of zero gives an empty seat array; a negative count makes the array allocation
        // throw.
        int count = this.data.readNumber().intValue();
        int seats[] = new int[count];
        for (int i = 0; i < count; i++) {
            seats[i] = this.data.readNumber().intValue();
        }
        builder.playerSeats = seats;
        this.data6 = new RebuyInfo(builder);
    }

    @Override
    public final void attach(ScreenEngine engine) {
        PacketHandlerRegistry.dispatch(engine, this);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
