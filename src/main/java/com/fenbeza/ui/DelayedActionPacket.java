/*
 * Decodes packet 84 into an id and a name. attach posts a DelayedActionTask to the engine's
 * environment, and that task later routes this packet by its id.
 */
package com.fenbeza.ui;

// id:84
public class DelayedActionPacket extends Packet {
    final long id;
    public final String name;

    DelayedActionPacket(byte[] raw) {
        super((byte) 84, raw);
        this.id = this.data.readNumber().longValue();
        this.name = this.data.readString();
    }

    @Override
    public final void attach(ScreenEngine engine) {
        Runnable task = new DelayedActionTask(this, engine);
        engine.environment.post(task);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
