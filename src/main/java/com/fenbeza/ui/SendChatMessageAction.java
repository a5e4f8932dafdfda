package com.fenbeza.ui;

/**
 * A chat line the player sends to a table: packet 31, the id the table's chat lines come back
 * under (CredentialsPacket).
 */
public final class SendChatMessageAction extends OutgoingPacket
{
    private final TableId table;
    private final String message;
    
    public SendChatMessageAction(final TableId table, final String message) {
        super((byte)31, 100);
        this.table = table;
        this.message = message;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeRange(this.table);
        writer.writeString(this.message);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
