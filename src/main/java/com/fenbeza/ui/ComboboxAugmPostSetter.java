/*
 * Stores the augmPost attribute, the suffix shown after the value, in the owning combobox widget.
 */
package com.fenbeza.ui;

final class ComboboxAugmPostSetter
implements com.fenbeza.ui.AttributeHandler {
    private final ComboboxWidget owner;

    @Override
    public final void apply(String a) {
        this.owner.augmPost = a;
    }

    ComboboxAugmPostSetter(ComboboxWidget comboboxWidget) {
        this.owner = comboboxWidget;
    }
}
