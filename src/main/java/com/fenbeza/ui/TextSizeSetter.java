/*
 * Attribute handler that parses fontSize as an integer; 0 leaves the progress bar's default text
 * size in place.
 */
package com.fenbeza.ui;

final class TextSizeSetter implements AttributeHandler {
    private final ProgressBarElement owner;

    @Override
    public final void apply(String s) {
        owner.textSize = Integer.parseInt(s);
    }

    TextSizeSetter(ProgressBarElement owner) {
        this.owner = owner;
    }
}
