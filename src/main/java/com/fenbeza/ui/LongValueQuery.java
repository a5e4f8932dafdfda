/*
 * Disposable query with posted results: sends a long as a CounterRequest and answers with the
 * TimedMessage of a ValuePairPacket.
 */
package com.fenbeza.ui;

public final class LongValueQuery extends BaseQuery<ValuePairPacket, Long, TimedMessage> {
    private final byte code;
    
    @Override
    public final TimedMessage extractResult(final ValuePairPacket incomingCommand) {
        // A null message is treated as unmatched and leaves the callback queued.
        return incomingCommand.getValues();
    }
    
    @Override
    public final OutgoingPacket toQuery(final Long queryParameter) {
        return (OutgoingPacket)(new CounterRequest(queryParameter));
    }
    
    public LongValueQuery(final ScreenEngine engine) {
        super(ValuePairPacket.class, engine, true, true);
        this.code = 102;
    }
}
