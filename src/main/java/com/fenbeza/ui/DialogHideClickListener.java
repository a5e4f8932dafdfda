/*
 * Animates the dialog out through animateDialogOut when its hide button is tapped.
 */
package com.fenbeza.ui;

import android.view.View;

final class DialogHideClickListener implements View.OnClickListener {
    private final LoadingRegisterFragment fragment;

    DialogHideClickListener(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.animateDialogOut();
    }
}
