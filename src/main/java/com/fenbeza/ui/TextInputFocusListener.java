/*
 * Forwards each focus change of the watched view to TextInput.applyFocus, together with whether it
 * now has focus, for the bound input.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.portal.view.TextInput;

public final class TextInputFocusListener implements View.OnFocusChangeListener {

    private final TextInput input;

    public TextInputFocusListener(TextInput textInput) {
        this.input = textInput;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextInput.applyFocus(input, hasFocus);
    }
}
