package com.fenbeza.ui;

import android.widget.CompoundButton;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the button and its new checked state to the listener. A null result is rejected even
 * though it is not used.
 */
final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final ScaleListener listener;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        Object result = listener.invoke(buttonView, Boolean.valueOf(isChecked));
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }

    CheckedChangeListener(ScaleListener listener) {

        this.listener = listener;
    }
}
