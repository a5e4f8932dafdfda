/*
 * Click handler that takes focus off the registration email field and hides its cursor;
 * CursorFocusListener shows the cursor again when the field regains focus.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.intro.RegisterWithEmailFragment;

public final class ClearFocusClickListener3 implements View.OnClickListener {

    private final RegisterWithEmailFragment fragment;

    @Override
    public final void onClick(View v) {
        RegisterWithEmailFragment fragment = this.fragment;
        fragment.emailInput.clearFocus();
        fragment.emailInput.setCursorVisible(false);
    }

    public ClearFocusClickListener3(RegisterWithEmailFragment fragment) {
        this.fragment = fragment;
    }
}
