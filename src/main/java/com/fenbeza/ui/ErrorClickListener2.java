/*
 * Tapping the error banner slides it away through hideError.
 */
package com.fenbeza.ui;

import android.view.View;

final class ErrorClickListener2 implements View.OnClickListener {
    private final LoadingRegisterFragment fragment;

    ErrorClickListener2(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.hideError();
    }
}
