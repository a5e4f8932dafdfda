package com.fenbeza.ui;

/**
 * Disposable query with posted results that sends an AckRequest and answers with the option
 * categories from an OptionCategoriesPacket.
 */
public final class CounterQuery extends BaseQuery<OptionCategoriesPacket, Integer, OptionCategory[]> {
    private final byte code;
    
    @Override
    public final OptionCategory[] extractResult(final OptionCategoriesPacket incomingCommand) {
        return incomingCommand.getCategories();
    }
    
    @Override
    public final OutgoingPacket toQuery(final Integer queryParameter) {
        // The integer parameter is not used: every call sends the same empty AckRequest.
        return (OutgoingPacket)(new AckRequest());
    }
    
    public CounterQuery(final ScreenEngine engine) {
        super(OptionCategoriesPacket.class, engine, true, true);
        this.code = 64;
    }
}
