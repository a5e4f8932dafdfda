/*
 * Sends a SignupRequest's fields in a fixed chained order: username, password, birthdate as a
 * varint, email, then affiliate id.
 */
package com.fenbeza.ui;

public final class ExchangeRequest extends OutgoingPacket
{
    private final SignupRequest exchange;
    
    public ExchangeRequest(final SignupRequest exchange) {
        super((byte)1, 80);
        this.exchange = exchange;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeString(this.exchange.username).writeString(this.exchange.password).writeVarint(this.exchange.birthdate).writeString(this.exchange.email).writeString(this.exchange.affiliateId);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
