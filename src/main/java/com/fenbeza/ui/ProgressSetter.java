/*
 * Attribute handler that parses progress as an integer and clamps it into 0..100, so "-5" becomes
 * 0 and "140" becomes 100; non-numeric text throws NumberFormatException.
 */
package com.fenbeza.ui;

final class ProgressSetter implements AttributeHandler {
    private final ProgressBarElement owner;

    @Override
    public final void apply(String s) {
        owner.progress = Integer.parseInt(s);
        if (owner.progress < 0) {
            owner.progress = 0;
        }
        if (owner.progress > 100) {
            owner.progress = 100;
        }
    }

    ProgressSetter(ProgressBarElement owner) {
        this.owner = owner;
    }
}
