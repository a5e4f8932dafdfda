package com.fenbeza.ui;

// id:82
public final class StatusPacket82 extends Packet {
    final long id;
    public final boolean flagA;
    public final boolean flagB;
    public final String text;
    public final boolean flagC;

    /**
     * The text and the third flag are on the wire only when flagB is false.
     */
    StatusPacket82(byte raw[]) {
        super((byte)82, raw);
        this.id = this.data.readNumber().longValue();
        this.flagA = this.data.readBoolean();
        this.flagB = this.data.readBoolean();
        if (!this.flagB) {
            this.text = this.data.readString();
            this.flagC = this.data.readBoolean();
        } else {
            // When flagB is set, the defaults are an empty text and false.
            this.text = "";
            this.flagC = false;
        }
    }

    @Override
    public final void attach(ScreenEngine engine) {
        // Routing is deferred through StatusTask, just as DelayedActionPacket uses
        // DelayedActionTask.
        engine.environment.post(new StatusTask(this, engine));
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
