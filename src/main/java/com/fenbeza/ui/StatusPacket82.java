package com.fenbeza.ui;

// id:82
public final class StatusPacket82 extends Packet {
    final long id;
    public final boolean selected;
    public final boolean success;
    public final String failureReason;
    public final boolean locked;

    /**
     * The reason and the lock flag are on the wire only when success is false.
     */
    StatusPacket82(byte raw[]) {
        super((byte)82, raw);
        this.id = this.data.readNumber().longValue();
        this.selected = this.data.readBoolean();
        this.success = this.data.readBoolean();
        if (!this.success) {
            this.failureReason = this.data.readString();
            this.locked = this.data.readBoolean();
        } else {
            // On success, the defaults are an empty reason and false.
            this.failureReason = "";
            this.locked = false;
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
