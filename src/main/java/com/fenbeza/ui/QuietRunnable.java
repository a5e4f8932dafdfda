/*
 * Shared Runnable instance, exposed as NO_OP, whose run() does nothing.
 */
package com.fenbeza.ui;

public final class QuietRunnable implements Runnable
{
    private QuietRunnable()
    {
    }

    @Override
    public final void run()
    {
        ;
    }

    public static final Runnable NO_OP = new QuietRunnable();
}
