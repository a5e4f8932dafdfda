package com.fenbeza.ui;

import android.view.View;

/**
 * Left button for type 2; quits the engine with false.
 */
final class CloseClickListenerAlt implements View.OnClickListener {
    private final ConnectionErrorFragment dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.getEngine().quit(false);
    }

    CloseClickListenerAlt(ConnectionErrorFragment dialog) {
        this.dialog = dialog;
    }
}
