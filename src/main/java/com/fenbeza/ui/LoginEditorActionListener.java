/*
 * Editor action listener that hands view, action id and key event to
 * LoginFragment.onLoginInputEditorAction and returns its result, which tells the TextView whether
 * the action was consumed.
 */
package com.fenbeza.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fenbeza.fragments.intro.LoginFragment;
import com.fenbeza.fragments.intro.LoginFragment_ViewBinding;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginFragment_ViewBinding binding;
    final LoginFragment fragment;

    public LoginEditorActionListener(LoginFragment_ViewBinding binding, LoginFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return this.fragment.onLoginInputEditorAction(view, actionId, event);
    }
}
