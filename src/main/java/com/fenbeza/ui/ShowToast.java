/*
 * Runnable that shows the given message as a short Toast; Toast.makeText needs a looper thread, so
 * post it to the UI thread.
 */
package com.fenbeza.ui;

import android.widget.Toast;

import com.fenbeza.platform.MoPoMIDlet;

public final class ShowToast implements Runnable {
    private final MoPoMIDlet context;
    private final CharSequence message;

    @Override
    public final void run () {
        Toast.makeText( context, message, Toast.LENGTH_SHORT )
                .show();
    }

    public ShowToast ( MoPoMIDlet context, CharSequence message ) {
        this.context = context;
        this.message = message;
    }
}
