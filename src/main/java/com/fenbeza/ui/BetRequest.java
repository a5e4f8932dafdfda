package com.fenbeza.ui;

/**
 * The turn the server offers the player (EffectMessage, packet 14): type is the id the answer is
 * sent under, payload the offered actions (payload[0] the check/call/blind code, payload[1] the
 * bet/raise code), minAmount and maxAmount the raise bounds of actions 6 and 7, and timestamp the
 * moment the turn arrived.
 */
public final class BetRequest {
    public final byte type;
    public final byte[] payload;
    public final long minAmount;
    public final long maxAmount;
    public final long timestamp = System.currentTimeMillis();

    public BetRequest(byte type, byte[] payload, long minAmount, long maxAmount) {
        this.type = type;
        this.payload = payload;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
    }

    public BetRequest(byte type, byte[] payload) {
        this(type, payload, 0L, 0L);
    }
}
