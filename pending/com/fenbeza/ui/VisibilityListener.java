package com.fenbeza.ui;

import android.support.design.widget.TextInputLayout;
import android.view.View;

public final class VisibilityListener extends ViewListener {
    final TextInputLayout layout;

    public VisibilityListener(TextInputLayout layout) {
        this.layout = layout;
    }

    /**
     * Makes the event's view visible, not the stored layout.
     */
    @Override
    public final void onViewEvent(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
