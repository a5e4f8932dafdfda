/*
 * Stores the augmPre attribute, the prefix shown before the value, in the owning combobox widget.
 */
package com.fenbeza.ui;

final class ComboboxAugmPreSetter
implements com.fenbeza.ui.AttributeHandler {
    private final ComboboxWidget owner;

    @Override
    public final void apply(String a) {
        this.owner.augmPre = a;
    }

    ComboboxAugmPreSetter(ComboboxWidget comboboxWidget) {
        this.owner = comboboxWidget;
    }
}
