/*
 * Bridges checked-state changes of a CompoundButton to a Kotlin two-argument function. It passes
 * the button and the new state boxed as a Boolean.
 */
package com.fenbeza.ui;

import android.widget.CompoundButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final Function2<? super CompoundButton, ? super Boolean, Unit> listener;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        Object result = listener.invoke(buttonView, Boolean.valueOf(isChecked));
        // If the function returns null, the Kotlin null check throws, so the function must always
        // return a value.
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }

    CheckedChangeListener(Function2<? super CompoundButton, ? super Boolean, Unit> listener) {

        this.listener = listener;
    }
}
