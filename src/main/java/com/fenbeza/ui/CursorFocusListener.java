/*
 * Focus listener for the registration email field that shows the cursor on gaining focus. Losing
 * focus leaves the cursor alone, because ClearFocusClickListener3 hides it itself.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.intro.RegisterWithEmailFragment;

public final class CursorFocusListener implements View.OnFocusChangeListener {

    private final RegisterWithEmailFragment fragment;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        RegisterWithEmailFragment fragment = this.fragment;
        if (hasFocus) {
            fragment.emailInput.setCursorVisible(true);
        }
    }

    public CursorFocusListener(RegisterWithEmailFragment fragment) {
        this.fragment = fragment;
    }
}
