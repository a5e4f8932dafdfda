/*
 * Non-disposable query with direct delivery: sends a SignupRequest as an ExchangeRequest and
 * answers with the RegisterResult of a RegisterResultPacket.
 */
package com.fenbeza.ui;

public final class OptionQuery extends BaseQuery<RegisterResultPacket, SignupRequest, RegisterResult> {
    private final byte code;
    
    @Override
    public final RegisterResult extractResult(final RegisterResultPacket incomingCommand) {
        // A null result makes dispatch ignore the packet and keep the head request waiting.
        return incomingCommand.getText();
    }
    
    @Override
    public final OutgoingPacket toQuery(final SignupRequest queryParameter) {
        return (OutgoingPacket)(new ExchangeRequest(queryParameter));
    }
    
    public OptionQuery(final ScreenEngine engine) {
        super(RegisterResultPacket.class, engine, false, 8);
        this.code = 1;
    }
}
