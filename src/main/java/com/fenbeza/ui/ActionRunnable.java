package com.fenbeza.ui;

import com.fenbeza.ui.epp;
import com.fenbeza.ui.epy;

/**
 * Adapts an epp to Runnable. The returned value goes through epy.a and is then discarded.
 */
final class ActionRunnable implements Runnable {
    private final epp action;

    ActionRunnable(epp action) {

        super();
        this.action = action;
    }

    @Override
    public final void run() {
        Object result = this.action.k_();
        epy.a(result, "invoke(...)");
    }
}
