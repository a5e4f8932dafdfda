/*
 * Attribute handler that resolves fgColor through ColorResolver; ProgressBarElement uses it as the
 * color of the bar's text.
 */
package com.fenbeza.ui;

final class FgColorSetter implements AttributeHandler {
    private final ProgressBarElement owner;

    @Override
    public final void apply(String s) {
        owner.fgColor = ColorResolver.resolve(s);
    }

    FgColorSetter(ProgressBarElement owner) {
        this.owner = owner;
    }
}
