/*
 * Click listener that passes the clicked view to a Kotlin one-argument function. The result is
 * discarded, but a null result throws through the Kotlin null check.
 */
package com.fenbeza.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

final class ViewClickListener2 implements View.OnClickListener {

    private final Function1 handler;

    @Override
    public final void onClick(View view) {

        Object result = this.handler.invoke(view);
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }

    ViewClickListener2(Function1 handler) {

        this.handler = handler;
    }
}
