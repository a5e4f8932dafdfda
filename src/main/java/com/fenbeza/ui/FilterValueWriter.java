package com.fenbeza.ui;

import java.util.function.Consumer;

/**
 * Consumer that writes each object it receives to the bound writer as an int; a non-Integer input
 * fails the cast.
 */
final class FilterValueWriter implements Consumer
{
    private final ProtocolWriter writer;
    
    @Override
    public final void accept(final Object o) {
        this.writer.writeInt((int)o);
    }
    
    FilterValueWriter(final ProtocolWriter writer) {
        this.writer = writer;
    }
}
