/*
 * Attribute handler that stores fgOpacity as an integer percentage, which ProgressBarElement turns
 * into the alpha of the text color.
 */
package com.fenbeza.ui;

final class FgOpacitySetter implements AttributeHandler {
    private final ProgressBarElement owner;

    @Override
    public final void apply(String s) {
        owner.fgOpacity = Integer.parseInt(s);
    }

    FgOpacitySetter(ProgressBarElement owner) {
        this.owner = owner;
    }
}
