package com.fenbeza.ui;

import com.fenbeza.ui.epp;

/**
 * Calls the wrapped function once per run and drops its result.
 */
final class ResultRunnable implements Runnable {
    ResultRunnable(epp function) {
        super();
        this.function = function;
    }

    @Override
    public final void run() {
        this.function.k_();
    }

    private final epp function;

}
