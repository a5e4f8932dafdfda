/*
 * Runnable that calls finish() on its StateChangeAction when run; instances come only from create,
 * because the constructor is private.
 */
package com.fenbeza.ui;

public final class SeatRedrawTask implements Runnable
{
    private final StateChangeAction seat;

    private SeatRedrawTask(StateChangeAction action)
    {
        seat = action;
    }

    public static Runnable create(StateChangeAction action)
    {
        return new SeatRedrawTask(action);
    }

    @Override
    public final void run()
    {
        seat.finish();
    }
}
