/*
 * Decodes packet 42 into TableOptions: a time limit, a ranked flag, a hide-names flag, a locked
 * flag and a title, with a fixed 0 as the last constructor argument.
 */
package com.fenbeza.ui;

// id: 42
public final class ServerNotificationPacket extends Packet {
    public final TableOptions notification;

    public
    ServerNotificationPacket(byte[] packet) {
        super((byte) 42, packet);
        TableOptionsBuilder builder = TableOptions.builder();
        ProtocolReader reader = this.data;
        long timeLimit = reader.readLong();
        builder.timeLimit = timeLimit;
        boolean notification = reader.readBoolean();
        builder.ranked = notification;
        boolean hideNames = reader.readBoolean();
        builder.hideNames = hideNames;
        // When hideNames is true, the locked flag is not on the wire and builder.locked keeps its
        // value.
        if (!hideNames) {
            boolean locked = reader.readBoolean();
            builder.locked = locked;
        }
        String readString = reader.readString();
        builder.title = readString;
        long timeLimitS = builder.timeLimit;
        boolean ranked = builder.ranked;
        boolean hideNamesS = builder.hideNames;
        String titleS = builder.title;
        // A null title fails here with NullPointerException, before any TableOptions is built.
        if (titleS == null) {
            throw new NullPointerException();
        }
        boolean lockedS = builder.locked;
        TableOptions options = new TableOptions(timeLimitS, lockedS, ranked, titleS, hideNamesS, (byte) 0);
        this.notification = options;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
