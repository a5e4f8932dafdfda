/*
 * Stores the onValueChanged attribute, the link the page follows when the selection changes.
 */
package com.fenbeza.ui;

final class ComboboxValueChangedSetter
implements com.fenbeza.ui.AttributeHandler {
    private final ComboboxWidget owner;

    @Override
    public final void apply(String v) {
        this.owner.onValueChanged = v;
    }

    ComboboxValueChangedSetter(ComboboxWidget comboboxWidget) {
        this.owner = comboboxWidget;
    }
}
