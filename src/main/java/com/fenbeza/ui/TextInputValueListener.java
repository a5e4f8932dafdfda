/*
 * Runs once for an input that has an id, receiving that id as data: it prefills empty non-password
 * text from the page param under that key, then registers a supplier so the page reads the live
 * value under the same key.
 */
package com.fenbeza.ui;

import android.text.InputType;

import com.fenbeza.portal.view.TextInput;
import java.util.function.Consumer;

final class TextInputValueListener implements Consumer
{
    private final TextInputComponent owner;
    private final Page layoutHelper;
    private final TextInput view;


    TextInputValueListener(TextInputComponent owner, Page layoutHelper, TextInput view)
    {
        this.owner = owner;
        this.layoutHelper = layoutHelper;
        this.view = view;
    }


    @Override
    public final void accept(Object data)
    {
        final TextInputComponent tag = this.owner;
        final Page page = this.layoutHelper;
        final TextInput input = this.view;

        String key = (String) data;

        // Password inputs never take a stored value, and a text set by attribute wins over the
        // param.
        if (tag.text.isEmpty() && tag.inputType != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD))
        {
            tag.text = (String)page.getParam(key).orElse(tag.text);
        }

        page.setParam(key, new TextInputValueSupplier(input));
    }
}
