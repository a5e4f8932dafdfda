/*
 * Package-private shared Runnable instance, exposed as NO_OP, whose run() does nothing.
 */
package com.fenbeza.ui;

final class PackageSilentRunnable implements Runnable
{
    private PackageSilentRunnable()
    {
    }

    @Override
    public final void run()
    {
        ;
    }

    static final Runnable NO_OP = new PackageSilentRunnable();
}
