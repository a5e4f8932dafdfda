/*
 * Long-click listener whose answer comes from a Kotlin function of the view; a null result throws
 * through the Kotlin null check.
 */
package com.fenbeza.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

final class ViewLongClickListener implements View.OnLongClickListener {

    private final Function1 handler;

    @Override
    public final boolean onLongClick(View v) {

        Object result = handler.invoke(v);
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");

        // The result must be a Boolean, and true marks the long click as consumed; any other type
        // throws ClassCastException.
        return (Boolean) result;
    }

    ViewLongClickListener(Function1 handler) {

        this.handler = handler;
    }
}
