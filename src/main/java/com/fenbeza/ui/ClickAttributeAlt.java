/*
 * Copies an onClick attribute's raw value into the builder's onClick field; the root-builder
 * constructor registers this variant.
 */
package com.fenbeza.ui;

final class ClickAttributeAlt implements AttributeHandler {
    private final ViewTagBuilder builder;

    @Override
    public final void apply(String input) {
        this.builder.onClick = input;
    }

    ClickAttributeAlt(ViewTagBuilder viewTagBuilder) {
        this.builder = viewTagBuilder;
    }
}
