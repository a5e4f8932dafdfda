/*
 * Clears focus from the name or password input when the root view is tapped, but only if one of
 * those two inputs holds the window focus.
 */
package com.fenbeza.ui;

import android.view.View;

final class ClearFocusClickListener2 implements View.OnClickListener {
    private final LoadingRegisterFragment fragment;

    ClearFocusClickListener2(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Any other focused view is left alone.
        View cf = this.fragment.getActivity().getWindow().getCurrentFocus();
        if (cf == this.fragment.nameInput) {
            this.fragment.nameInput.clearFocus();
        } else if (cf == this.fragment.passInput) {
            this.fragment.passInput.clearFocus();
        }
    }
}
