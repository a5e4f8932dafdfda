/*
 * Decodes a type-60 payload into a NextBuyinResult: a table id, a success flag, then either a long
 * amount or a reason string. On attach it posts a ResultDispatcher to the host environment.
 */
package com.fenbeza.ui;

public class ResultPacket extends Packet {
    public final NextBuyinResult result;

    ResultPacket(byte[] packet) {
        super((byte) 60, packet);

        TableId tableId = data.readRange();
        boolean success = data.readBoolean();

        // Only one of the two tails is present, so the flag must be read before either.
        if (success) {
            long amount = data.readNumber().longValue();
            this.result = new NextBuyinResult(tableId, amount);
        } else {
            String reason = data.readString();
            this.result = new NextBuyinResult(tableId, reason);
        }
    }

    @Override
    public final void attach(ScreenEngine host) {
        host.environment.post(new ResultDispatcher(this, host));
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public final NextBuyinResult getResult() {
        return result;
    }
}
