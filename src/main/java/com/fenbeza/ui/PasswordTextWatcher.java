/*
 * On every edit, sends the password and the current name, in that order, to passChecker and hides
 * any error banner.
 */
package com.fenbeza.ui;

import android.text.Editable;

final class PasswordTextWatcher extends TextWatcherAdapter {
    final LoadingRegisterFragment fragment;

    PasswordTextWatcher(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String pass = s.toString();
        String name = ViewUtils.getTextString(this.fragment.nameInput);
        this.fragment.passChecker.request(new String[]{pass, name}, this.fragment.passCallback);
        this.fragment.hideError();
    }
}
