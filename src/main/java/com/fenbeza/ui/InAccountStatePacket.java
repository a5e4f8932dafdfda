package com.fenbeza.ui;

import java.util.concurrent.TimeUnit;

public class InAccountStatePacket extends Packet {
    private final Config state;

    InAccountStatePacket(byte[] bArr) {
        super((byte) 100, bArr);
        ConfigBuilder builder = Config.defaults();
        builder.enabled = !this.data.readBoolean();
        builder.label = this.data.readString();
        if (this.data.readBoolean()) {
            int hours = this.data.readNumber().intValue();
            long currentTimeMillis = System.currentTimeMillis();
            TimeUnit hourUnit = TimeUnit.HOURS;
            builder.timestamp = currentTimeMillis + hours * 3600000L;
            builder.data = this.data.readBytes();
        }
        Config config = new Config(builder, (byte) 0);
        builder.label = null;
        builder.data = null;
        builder.timestamp = 0L;
        this.state = config;
    }

    public final Config getState() {
        return this.state;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
