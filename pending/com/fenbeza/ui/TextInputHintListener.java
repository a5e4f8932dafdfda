package com.fenbeza.ui;

import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

public final class TextInputHintListener extends ViewPropertyAnimatorListenerAdapter {
    final CharSequence hint;
    final TextInputLayout layout;

    public TextInputHintListener(TextInputLayout textInputLayout, CharSequence charSequence) {
        this.layout = textInputLayout;
        this.hint = charSequence;
    }

    @Override
    public final void onAnimationEnd(View view) {
        this.layout.d.setText(this.hint);
        view.setVisibility(4);
    }
}
