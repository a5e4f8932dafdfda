/*
 * Copies a background attribute's raw value into the builder's background field; the constructor
 * that takes a parent registers it.
 */
package com.fenbeza.ui;

final class BackgroundAttributeAlt implements AttributeHandler {
    private final ViewTagBuilder builder;

    @Override
    public final void apply(String input) {
        this.builder.background = input;
    }

    BackgroundAttributeAlt(ViewTagBuilder viewTagBuilder) {
        this.builder = viewTagBuilder;
    }
}
