/*
 * Click listener that runs a Kotlin no-argument function on each click. It passes nothing from the
 * view and discards the function's result.
 */
package com.fenbeza.ui;

import android.view.View;
import kotlin.jvm.functions.Function0;

final class ActionClickListener2 implements View.OnClickListener {

    final Function0 action;

    @Override
    public final void onClick(View view) {

        action.invoke();
    }

    ActionClickListener2(Function0 action) {

        this.action = action;
    }
}
