/*
 * Decodes packet 65 into a status byte and an OptionUpdateResult.
 */
package com.fenbeza.ui;

// id:65
public class UpdateResultPacket extends Packet {
    private final byte status;
    private final OptionUpdateResult result;

    UpdateResultPacket(byte[] raw) {
        super((byte) 65, raw);
        this.status = this.data.readNumber().byteValue();
        // Only status 0 reads a token, a seat byte and an optional config string. Any other status
        // reads nothing more and becomes a message; for example, 3 gives "update failed: 3".
        if (this.status == 0) {
            String token = this.data.readString();
            byte seat = this.data.readNumber().byteValue();
            String config = this.data.readBoolean() ? this.data.readString() : null;
            this.result = new OptionUpdateResult(token, seat, config);
        } else {
            this.result = new OptionUpdateResult("update failed: " + this.status);
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public final OptionUpdateResult getResult() {
        return result;
    }
}
