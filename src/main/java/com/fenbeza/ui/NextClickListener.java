/*
 * Submits the registration when the next button is tapped.
 */
package com.fenbeza.ui;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
    private final LoadingRegisterFragment fragment;

    NextClickListener(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.submitRegistration();
    }
}
