/*
 * Shared Runnable instance, exposed as NO_OP, whose run() does nothing.
 */
package com.fenbeza.ui;

public final class NoOpRunnable5 implements Runnable
{
    private NoOpRunnable5()
    {
    }

    @Override
    public final void run()
    {
        ;
    }

    public static final Runnable NO_OP = new NoOpRunnable5();
}
