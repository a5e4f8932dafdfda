/*
 * Disposable query with posted results: sends a byte as a ByteRequest and answers with the
 * location TableId of a PacketWithDefaultLocation.
 */
package com.fenbeza.ui;

public final class ByteValueQuery extends BaseQuery<PacketWithDefaultLocation, Byte, TableId> {
    private final byte code;

    @Override
    public final TableId extractResult(final PacketWithDefaultLocation incomingCommand) {
        // Reads the public location field directly; a null location makes dispatch ignore the
        // packet and keep the callback queued.
        return incomingCommand.location;
    }

    @Override
    public final OutgoingPacket toQuery(final Byte queryParameter) {
        return (OutgoingPacket)(new ByteRequest(queryParameter));
    }

    public ByteValueQuery(final ScreenEngine engine) {
        super(PacketWithDefaultLocation.class, engine, true, true);
        this.code = 97;
    }
}
