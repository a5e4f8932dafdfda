/*
 * Copies an onClick attribute's raw value into the builder's onClick field; build() turns it into
 * a PageClickListener.
 */
package com.fenbeza.ui;

final class ClickAttribute implements AttributeHandler {
    private final ViewTagBuilder builder;

    @Override
    public final void apply(String input) {
        builder.onClick = input;
    }

    ClickAttribute(ViewTagBuilder viewTagBuilder) {
        builder = viewTagBuilder;
    }
}
