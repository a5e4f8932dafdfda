/*
 * Package-private shared Runnable, exposed as NO_OP, whose run() does nothing.
 */
package com.fenbeza.ui;

final class PackageNoOpRunnable implements Runnable
{
    private PackageNoOpRunnable()
    {
    }

    @Override
    public final void run()
    {
        ;
    }

    static final Runnable NO_OP = new PackageNoOpRunnable();
}
