/*
 * Runnable that calls finish() on its StateChangeAction whenever it runs; instances come only from
 * create, because the constructor is private.
 */
package com.fenbeza.ui;

public final class SeatRefreshTask implements Runnable
{
    private final StateChangeAction seat;

    private SeatRefreshTask(StateChangeAction action)
    {
        seat = action;
    }

    public static Runnable create(StateChangeAction action)
    {
        return new SeatRefreshTask(action);
    }

    @Override
    public final void run()
    {
        seat.finish();
    }
}
