package com.fenbeza.ui;

public final class CounterQuery extends BaseQuery<CounterResultPacket, Integer, Long> {
    private final byte code;
    
    @Override
    public final Long extractResult(final CounterResultPacket incomingCommand) {
        return incomingCommand.value;
    }
    
    @Override
    public final OutgoingPacket toQuery(final Integer queryParameter) {
        // The parameter is ignored; every request is the same AckRequest.
        return (OutgoingPacket)(new AckRequest());
    }
    
    public CounterQuery(final ScreenEngine engine) {
        // Disposable, results posted.
        super(CounterResultPacket.class, engine, true, true);
        this.code = 64;
    }
}
