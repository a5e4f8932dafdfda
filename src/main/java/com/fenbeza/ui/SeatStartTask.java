/*
 * Runnable that calls finish() on its StateChangeAction when run; instances come only from create,
 * because the constructor is private.
 */
package com.fenbeza.ui;

public final class SeatStartTask implements Runnable
{
    private final StateChangeAction seat;

    private SeatStartTask(StateChangeAction action)
    {
        seat = action;
    }

    public static Runnable create(StateChangeAction action)
    {
        return new SeatStartTask(action);
    }

    @Override
    public final void run()
    {
        seat.finish();
    }
}
