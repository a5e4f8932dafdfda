package com.fenbeza.ui;

import kotlin.jvm.functions.Function0;

/**
 * Utility wrapper of {@link Function0} interface to use in {@link Runnable}.
 */
public final class Function0Runnable implements Runnable {
    private final Function0 action;

    private Function0Runnable ( Function0 action ) {
        this.action = action;
    }

    @Override
    public final void run () {
        // The function's result is discarded; a null action fails here at run, not when wrapped.
        this.action.invoke();
    }

    /**
     * Wraps the given function into a new runnable handler.
     *
     * @param action the function object to be called in the {@link Runnable#run()} implementation.
     */
    public static Runnable wrap ( Function0 action ) {
        return new Function0Runnable( action );
    }
}
