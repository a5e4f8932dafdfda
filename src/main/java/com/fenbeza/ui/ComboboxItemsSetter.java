/*
 * Splits the items attribute on semicolons into raw key=value entries; an empty string yields one
 * empty entry.
 */
package com.fenbeza.ui;

final class ComboboxItemsSetter
implements com.fenbeza.ui.AttributeHandler {
    private final ComboboxWidget owner;

    @Override
    public final void apply(String i) {
        this.owner.items = i.split(";");
    }

    ComboboxItemsSetter(ComboboxWidget comboboxWidget) {
        this.owner = comboboxWidget;
    }
}
