/*
 * On every edit, sends the name to nameChecker with the shared nameCallback and hides any error
 * banner.
 */
package com.fenbeza.ui;

import android.text.Editable;

final class NameTextWatcher extends TextWatcherAdapter {
    final LoadingRegisterFragment fragment;

    NameTextWatcher(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String name = s.toString();
        this.fragment.nameChecker.request(name, this.fragment.nameCallback);
        this.fragment.hideError();
    }
}
