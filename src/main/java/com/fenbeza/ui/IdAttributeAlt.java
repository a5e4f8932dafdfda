/*
 * Copies an id attribute's raw value into the builder's id field; the constructor with a parent
 * registers it.
 */
package com.fenbeza.ui;

final class IdAttributeAlt implements AttributeHandler {
    private final ViewTagBuilder builder;

    @Override
    public final void apply(String input) {
        builder.id = input;
    }

    IdAttributeAlt(ViewTagBuilder id) {
        builder = id;
    }
}
