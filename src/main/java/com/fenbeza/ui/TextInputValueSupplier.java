/*
 * Reads the edit text's current value on each call, stripping the prefix and suffix while they are
 * applied.
 */
package com.fenbeza.ui;

import com.fenbeza.portal.view.AugmentedEditText;
import com.fenbeza.portal.view.TextInput;
import java.util.function.Supplier;

final class TextInputValueSupplier implements Supplier
{
    private final TextInput view;


    TextInputValueSupplier(TextInput view)
    {
        this.view = view;
    }


    @Override
    public final Object get()
    {
        final AugmentedEditText editText = this.view.editText;
        String value = editText.getText().toString();

        if (editText.affixesApplied)
        {
            // Example: prefix "$", suffix " kg" and text "$12 kg" give substring(1, 6 - 3) = "12".
            value = value.substring(editText.prefix.length(),
                                    value.length() - editText.suffix.length());
        }

        return value;
    }
}
