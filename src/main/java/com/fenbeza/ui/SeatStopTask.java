/*
 * Runnable that calls finish() on its StateChangeAction when run; instances come only from create,
 * because the constructor is private.
 */
package com.fenbeza.ui;

public final class SeatStopTask implements Runnable
{
    private final StateChangeAction seat;

    private SeatStopTask(StateChangeAction action)
    {
        seat = action;
    }

    public static Runnable create(StateChangeAction action)
    {
        return new SeatStopTask(action);
    }

    @Override
    public final void run()
    {
        seat.finish();
    }
}
