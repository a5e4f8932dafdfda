/*
 * Debounced ButterKnife click listener: each click that gets past the debounce calls
 * LoginFragment.recoverPassword, and the clicked view is not passed on.
 */
package com.fenbeza.ui;

import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.fenbeza.fragments.intro.LoginFragment;
import com.fenbeza.fragments.intro.LoginFragment_ViewBinding;

public final class RecoverPasswordClickListener extends DebouncingOnClickListener {
    final LoginFragment_ViewBinding binding;
    final LoginFragment fragment;

    public RecoverPasswordClickListener(LoginFragment_ViewBinding binding, LoginFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.recoverPassword();
    }
}
