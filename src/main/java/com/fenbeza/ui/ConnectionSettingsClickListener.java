package com.fenbeza.ui;

import android.view.View;

/**
 * Left button for type 0; opens settings with argument 1.
 */
final class ConnectionSettingsClickListener implements View.OnClickListener {
    private final ConnectionErrorFragment dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.getEngine().environment.setMode(1);
    }

    ConnectionSettingsClickListener(ConnectionErrorFragment dialog) {
        this.dialog = dialog;
    }
}
