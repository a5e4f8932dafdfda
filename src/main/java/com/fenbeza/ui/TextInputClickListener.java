/*
 * Click listener that toggles password visibility on the bound text input, through
 * TextInput.togglePasswordVisibility, each time the attached view is clicked.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.portal.view.TextInput;

public final class TextInputClickListener implements View.OnClickListener {

    private final TextInput input;

    public TextInputClickListener(TextInput input) {
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        TextInput.togglePasswordVisibility(this.input);
    }
}
