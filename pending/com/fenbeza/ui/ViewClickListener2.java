package com.fenbeza.ui;

import android.view.View;

/**
 * Passes the clicked view to the handler and rejects a null result.
 */
final class ViewClickListener2 implements View.OnClickListener {

    private final Callback1 handler;

    @Override
    public final void onClick(View view) {

        Object result = this.handler.invoke(view);
        KotlinChecks.checkValueNotNull(result, "invoke(...)");
    }

    ViewClickListener2(Callback1 handler) {

        this.handler = handler;
    }
}
