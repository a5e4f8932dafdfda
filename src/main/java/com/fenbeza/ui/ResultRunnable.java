/*
 * Adapts a Kotlin Function0 to Runnable; each run invokes it and discards its result.
 */
package com.fenbeza.ui;

import kotlin.jvm.functions.Function0;

final class ResultRunnable implements Runnable {
    ResultRunnable(Function0 function) {
        super();
        this.function = function;
    }

    @Override
    public final void run() {
        this.function.invoke();
    }

    private final Function0 function;

}
