package com.fenbeza.ui;

import android.view.View;

/**
 * Left button for type 1; quits the engine with false.
 */
final class CloseClickListener2 implements View.OnClickListener {
    private final ConnectionErrorFragment dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.getEngine().quit(false);
    }

    CloseClickListener2(ConnectionErrorFragment dialog) {
        this.dialog = dialog;
    }
}
