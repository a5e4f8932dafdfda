/*
 * Returns the buttons' selected key at the moment of the call, so the page reads the live
 * selection under the tag's id.
 */
package com.fenbeza.ui;

import com.fenbeza.portal.view.ToggleButtons;
import java.util.function.Supplier;

final class ToggleValueSupplier implements Supplier
{
    private final ToggleButtons buttons;


    ToggleValueSupplier(ToggleButtons buttons)
    {
        this.buttons = buttons;
    }


    @Override
    public final Object get()
    {
        return this.buttons.selectedKey;
    }
}
