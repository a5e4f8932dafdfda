/*
 * Supplies the combobox's selected key at the moment get is called, so readers also see later
 * selections.
 */
package com.fenbeza.ui;

import com.fenbeza.portal.view.Combobox;
import java.util.function.Supplier;

final class ComboboxValueSupplier
implements Supplier {
    private final Combobox combobox;

    @Override
    public final Object get() {
        return combobox.selectedKey;
    }

    ComboboxValueSupplier(Combobox combobox) {
        this.combobox = combobox;
    }
}
