/*
 * Stores the selected attribute as the initially selected key of the owning combobox widget.
 */
package com.fenbeza.ui;

final class ComboboxSelectedSetter
implements com.fenbeza.ui.AttributeHandler {
    private final ComboboxWidget owner;

    @Override
    public final void apply(String selected) {
        this.owner.selected = selected;
    }

    ComboboxSelectedSetter(ComboboxWidget comboboxWidget) {
        this.owner = comboboxWidget;
    }
}
