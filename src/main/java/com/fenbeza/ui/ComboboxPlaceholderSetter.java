/*
 * Stores the placeholder text shown for the empty-key entry when no item is selected.
 */
package com.fenbeza.ui;

final class ComboboxPlaceholderSetter
implements com.fenbeza.ui.AttributeHandler {
    private final ComboboxWidget owner;

    @Override
    public final void apply(String p) {
        this.owner.placeholder = p;
    }

    ComboboxPlaceholderSetter(ComboboxWidget comboboxWidget) {
        this.owner = comboboxWidget;
    }
}
