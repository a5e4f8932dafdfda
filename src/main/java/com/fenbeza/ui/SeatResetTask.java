/*
 * Runnable that calls finish() on its StateChangeAction when run; instances come only from create,
 * because the constructor is private.
 */
package com.fenbeza.ui;

public final class SeatResetTask implements Runnable
{
    private final StateChangeAction seat;

    private SeatResetTask(StateChangeAction action)
    {
        seat = action;
    }

    public static Runnable create(StateChangeAction action)
    {
        return new SeatResetTask(action);
    }

    @Override
    public final void run()
    {
        seat.finish();
    }
}
