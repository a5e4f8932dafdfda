/*
 * Decodes a type-66 payload led by a status byte. Status 0 carries a table id, a time, an order
 * and a list of hands. Statuses -1 and -2 give a TableHands with an empty TableId and leave time
 * and order at 0.
 */
package com.fenbeza.ui;

public class TableHandsPacket extends Packet {
    private long time;
    private byte order;

    private final TableHands result;

    TableHandsPacket(byte[] packet) {
        super((byte) 66, packet);
        byte status = data.readNumber().byteValue();

        switch (status) {
            default:
                // Thrown from the constructor, this reaches PacketRegistry.decodePacket wrapped as
                // "invalid command".
                throw new IllegalArgumentException("invalid status " + status);

            case 0:
                TableId tableId = data.readRange();

                this.time = data.readNumber().longValue();
                this.order = data.readNumber().byteValue();

                byte count = data.readNumber().byteValue();
                Hand[] hands = new Hand[count];

                for (int i = 0; i < count; ++i) {
                    // A positive order keeps wire order; otherwise hands fill from the end. For
                    // example, count 3 puts reads 0, 1, 2 into slots 2, 1, 0.
                    int index = this.order > 0 ? i : (count - i) - 1;
                    long id = data.readLong();
                    byte[] cards = data.readBytes();

                    hands[index] = new Hand(id, cards);
                }

                this.result = new TableHands(tableId, hands);

                break;

            case -1:
                this.result = new TableHands(TableId.empty());
                break;

            case -2:
                this.result = new TableHands(TableId.empty());
                break;
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public final TableHands getResult() {
        return result;
    }
}
