/*
 * Shared attribute handler that accepts any value and ignores it, so an attribute can be
 * recognised without having any effect.
 */
package com.fenbeza.ui;

final class NoOpSetter implements AttributeHandler {
    final static AttributeHandler INSTANCE = new NoOpSetter();

    private NoOpSetter() { }

    @Override
    public final void apply(String s) {
        // NOOP
    }
}
