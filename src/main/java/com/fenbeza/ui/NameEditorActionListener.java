/*
 * Moves focus to the password field for editor action id 5 and returns false, so the event is not
 * consumed.
 */
package com.fenbeza.ui;

import android.view.KeyEvent;
import android.widget.TextView;

final class NameEditorActionListener implements TextView.OnEditorActionListener {
    private final LoadingRegisterFragment fragment;

    NameEditorActionListener(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 5) {
            this.fragment.passInput.requestFocus();
        }
        return false;
    }
}
