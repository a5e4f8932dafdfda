/*
 * Attribute handler that stores bgOpacity as an integer percentage, which ProgressBarElement
 * scales by 255/100 into an alpha channel.
 */
package com.fenbeza.ui;

final class BgOpacitySetter implements AttributeHandler {
    private final ProgressBarElement owner;

    @Override
    public final void apply(String s) {
        owner.bgOpacity3 = Integer.parseInt(s);
    }

    BgOpacitySetter(ProgressBarElement owner) {
        this.owner = owner;
    }
}
