package com.fenbeza.ui;

import android.view.View;

final class ViewLongClickListener implements View.OnLongClickListener {

    private final Callback1 handler;

    @Override
    public final boolean onLongClick(View v) {

        Object result = handler.invoke(v);
        KotlinChecks.checkValueNotNull(result, "invoke(...)");

        // The handler must return a Boolean; true consumes the long click, and any other type
        // throws ClassCastException.
        return (Boolean) result;
    }

    ViewLongClickListener(Callback1 handler) {

        this.handler = handler;
    }
}
