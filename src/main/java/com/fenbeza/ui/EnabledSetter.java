/*
 * Sets the button's enabled flag; only a case-insensitive true enables it, and any other string
 * disables it.
 */
package com.fenbeza.ui;

final class EnabledSetter
implements com.fenbeza.ui.AttributeHandler {
    private final ButtonWidget owner;

    @Override
    public final void apply(String b) {
        this.owner.enabled = Boolean.valueOf(b);
    }

    EnabledSetter(ButtonWidget buttonWidget) {
        this.owner = buttonWidget;
    }
}
