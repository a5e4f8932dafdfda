/*
 * Shared attribute handler that discards its value; SeparatorElement registers it for height so
 * that a height attribute leaves the fixed one-dp height in place.
 */
package com.fenbeza.ui;

final class NoOpSizeSetter implements AttributeHandler {
    final static AttributeHandler INSTANCE = new NoOpSizeSetter();

    private NoOpSizeSetter() { }

    @Override
    public final void apply(String s) {
        // NOOP
    }
}
