/*
 * Click handler for the register button that starts the button's progress component with
 * submitRegistration attached as its action, rather than calling submitRegistration directly.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.intro.RegisterWithEmailFragment;

public final class RegisterClickListener implements View.OnClickListener {

    private final RegisterWithEmailFragment fragment;

    @Override
    public final void onClick(View v) {
        RegisterWithEmailFragment fragment = this.fragment;
        fragment.buttonProgress.withAction(() -> fragment.submitRegistration()).start();
    }

    public RegisterClickListener(RegisterWithEmailFragment fragment) {
        this.fragment = fragment;
    }
}
