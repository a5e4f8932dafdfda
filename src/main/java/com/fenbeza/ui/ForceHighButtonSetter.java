/*
 * Stores the forceHighButton flag and, when it is true, switches the alignment to top; false
 * leaves the current alignment unchanged.
 */
package com.fenbeza.ui;

final class ForceHighButtonSetter
implements com.fenbeza.ui.AttributeHandler {
    private final ButtonWidget owner;

    @Override
    public final void apply(String f) {
        ButtonWidget buttonWidget = this.owner;
        buttonWidget.forceHighButton = Boolean.valueOf(f);
        if (buttonWidget.forceHighButton) {
            buttonWidget.setAlign("top");
        }
    }

    ForceHighButtonSetter(ButtonWidget buttonWidget) {
        this.owner = buttonWidget;
    }
}
