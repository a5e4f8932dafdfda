/*
 * Runnable that calls finish() on its PlayerAction when run; instances come from create, because
 * the constructor is private.
 */
package com.fenbeza.ui;

public final class BettingTask implements Runnable
{
    private final PlayerAction bettor;

    private BettingTask(PlayerAction action)
    {
        bettor = action;
    }

    public static Runnable create(PlayerAction action)
    {
        return new BettingTask(action);
    }

    @Override
    public final void run()
    {
        bettor.finish();
    }
}
