/*
 * Sends the value of every Filters constant as an int, preceded by the count. The mapper and
 * writer classes do the work for each element.
 */
package com.fenbeza.ui;

import com.fenbeza.protocol.data.Filters;

public final class FilterListRequest extends OutgoingPacket
{
    public FilterListRequest() {
        super((byte)88, 32);
    }
    
    @Override
    public final void writeBody(final ProtocolWriter writer) {
        final Filters[] values = Filters.values();
        writer.writeInt(values.length);
        OptionalChain.of(values).map(FilterValueMapper.VALUE_MAPPER).forEach(new FilterValueWriter(writer));
    }
    
    @Override
    public final String toString() {
        return super.toString();
    }
}
