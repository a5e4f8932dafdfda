package com.fenbeza.ui;

import com.fenbeza.portal.view.Combobox;

final class ComboboxValueSupplier
implements ExceptionSupplier {
    private final Combobox combobox;

    /**
     * Read at call time, so it always reflects the current choice.
     */
    @Override
    public final Object getValue() {
        return combobox.selectedKey;
    }

    ComboboxValueSupplier(Combobox combobox) {
        this.combobox = combobox;
    }
}
