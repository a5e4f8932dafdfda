/*
 * Decodes packet 76 after the table id into an ActionResult, and passes itself to
 * PacketHandlerRegistry on attach.
 */
package com.fenbeza.ui;

// id:76
public final class GroupPacket76 extends ByteDataPacket {
    public final ActionResult group;

    GroupPacket76(byte[] raw) {
        super(76, raw);
        // A true first flag brings an int, a long, a byte and two ints. Otherwise a true second
        // flag gives the empty result, and a false one reads a boolean and a string.
        if (this.data.readBoolean()) {
            this.group = new ActionResult(this.data.readInt(), this.data.readLong(),
                    this.data.readByte(), this.data.readInt(), this.data.readInt());
        } else if (this.data.readBoolean()) {
            this.group = new ActionResult();
        } else {
            this.group = new ActionResult(this.data.readBoolean(), this.data.readString());
        }
    }

    @Override
    public final void attach(ScreenEngine engine) {
        PacketHandlerRegistry.dispatch(engine, this);
    }

    public final ActionResult getGroup() {
        return group;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
