/*
 * Routes the have-account button to goBack, which closes an open dialog first and otherwise shows
 * the login screen.
 */
package com.fenbeza.ui;

import android.view.View;

final class HaveAccountClickListener implements View.OnClickListener {
    private final LoadingRegisterFragment fragment;

    HaveAccountClickListener(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.goBack();
    }
}
