/*
 * Decodes packet 45 into a NetworkConfig built from five longs (retry delay, max retry delay, ping
 * interval, pong timeout, idle timeout), then an int retry count, a byte priority and a boolean
 * enabled flag, in that wire order. When attached, it queues an IntValuePacket carrying the retry
 * count on the engine's event bus.
 */
package com.fenbeza.ui;

public final class AccountMetadataPacket extends Packet {
    public final NetworkConfig metadata;

    public AccountMetadataPacket(byte[] packet) {
        super(45, packet);
        ProtocolReader accountMetadata = this.data;
        NetworkConfig createBuilder = NetworkConfig.newBuilder()
                .setRetryDelayMs(accountMetadata.readLong())
                .setMaxRetryDelayMs(accountMetadata.readLong())
                .setPingIntervalMs(accountMetadata.readLong())
                .setPongTimeoutMs(accountMetadata.readLong())
                .setIdleTimeoutMs(accountMetadata.readLong())
                .setRetryCount(accountMetadata.readInt())
                .setPriority(accountMetadata.readByte())
                .setEnabled(accountMetadata.readBoolean())
                .build();
        this.metadata = createBuilder;
    }

    @Override
    public final void attach(ScreenEngine engine) {
        engine.eventBus.queueCommand(new IntValuePacket(this.metadata.getRetryCount()));
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
