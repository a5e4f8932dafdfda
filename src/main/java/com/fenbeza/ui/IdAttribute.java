/*
 * Copies an id attribute's raw value into the builder's id field; the root-builder constructor
 * registers it.
 */
package com.fenbeza.ui;

final class IdAttribute implements AttributeHandler {
    private final ViewTagBuilder builder;

    @Override
    public final void apply(String input) {
        builder.id = input;
    }

    IdAttribute(ViewTagBuilder viewTagBuilder) {
        builder = viewTagBuilder;
    }
}
