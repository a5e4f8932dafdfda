/*
 * Forwards debounced clicks to LoginFragment.onRegisterPressed; DebouncingOnClickListener calls
 * doClick after filtering repeated clicks.
 */
package com.fenbeza.ui;

import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.fenbeza.fragments.intro.LoginFragment;
import com.fenbeza.fragments.intro.LoginFragment_ViewBinding;

public final class LoginRegisterClickListener extends DebouncingOnClickListener {
    final LoginFragment_ViewBinding binding;
    final LoginFragment fragment;

    public LoginRegisterClickListener(LoginFragment_ViewBinding binding, LoginFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        this.fragment.onRegisterPressed();
    }
}
