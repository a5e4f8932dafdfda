/*
 * Submits the registration for editor action id 6 and returns false, so the event is not consumed.
 */
package com.fenbeza.ui;

import android.view.KeyEvent;
import android.widget.TextView;

final class PasswordEditorActionListener2 implements TextView.OnEditorActionListener {
    private final LoadingRegisterFragment fragment;

    PasswordEditorActionListener2(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 6) {
            this.fragment.submitRegistration();
        }
        return false;
    }
}
