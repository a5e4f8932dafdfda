/*
 * Stores the icon attribute string unchanged in the owning button's icon field for later loading.
 */
package com.fenbeza.ui;

final class ButtonIconSetter
implements com.fenbeza.ui.AttributeHandler {
    private final ButtonWidget owner;

    @Override
    public final void apply(String p) {
        this.owner.icon = p;
    }

    ButtonIconSetter(ButtonWidget buttonWidget) {
        this.owner = buttonWidget;
    }
}
