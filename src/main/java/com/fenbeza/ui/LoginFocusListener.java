/*
 * Focus listener that forwards each focus change, with the view and whether it gained focus, to
 * LoginFragment.onFocusChange, the same handler PasswordFocusListener calls.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.intro.LoginFragment;
import com.fenbeza.fragments.intro.LoginFragment_ViewBinding;

public final class LoginFocusListener implements View.OnFocusChangeListener {
    final LoginFragment_ViewBinding binding;
    final LoginFragment fragment;

    public LoginFocusListener(LoginFragment_ViewBinding binding, LoginFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.fragment.onFocusChange(view, hasFocus);
    }
}
