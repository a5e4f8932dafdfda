/*
 * Attribute handler that resolves a palette name or a #-prefixed color string through
 * ColorResolver and stores it as the progress bar's bgColor3.
 */
package com.fenbeza.ui;

final class BgColorSetter implements AttributeHandler {
    private final ProgressBarElement owner;

    @Override
    public final void apply(String s) {
        owner.bgColor3 = ColorResolver.resolve(s);
    }

    BgColorSetter(ProgressBarElement owner) {
        this.owner = owner;
    }
}
