/*
 * Sends the counter through the writer's writeVarint as the whole body.
 */
package com.fenbeza.ui;

public final class CounterRequest extends OutgoingPacket
{
    private final long counter;
    
    public CounterRequest(final long counter) {
        super((byte)102, 8);
        this.counter = counter;
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        writer.writeVarint(this.counter);
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
