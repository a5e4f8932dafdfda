/*
 * Lets the keyboard's Done action submit the email registration form.
 */
package com.fenbeza.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenbeza.fragments.intro.RegisterWithEmailFragment;

public final class RegisterEditorActionListener implements TextView.OnEditorActionListener {

    private final RegisterWithEmailFragment fragment;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        RegisterWithEmailFragment fragment = this.fragment;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.submitRegistration();
        }
        // Returning false leaves the action unconsumed, so the TextView still applies its default
        // Done handling, such as hiding the keyboard.
        return false;
    }

    public RegisterEditorActionListener(RegisterWithEmailFragment fragment) {
        this.fragment = fragment;
    }
}
