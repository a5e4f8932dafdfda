/*
 * Supplies the picker's selected index as a decimal string, read afresh on every get call.
 */
package com.fenbeza.ui;

import com.fenbeza.portal.view.AvatarPicker;
import java.util.function.Supplier;

final class AvatarValueSupplier implements Supplier {

    private final AvatarPicker picker;

    AvatarValueSupplier(AvatarPicker picker) {
        this.picker = picker;
    }

    @Override
    public final Object get() {
        return String.valueOf(this.picker.selectedIndex);
    }
}
