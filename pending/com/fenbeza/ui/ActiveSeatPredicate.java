package com.fenbeza.ui;

/**
 * Matches items whose running flag is set. A non-PlayerAction item throws ClassCastException.
 */
public final class ActiveSeatPredicate implements Condition
{
    private ActiveSeatPredicate()
    {
    }

    @Override
    public final boolean matches(Object item)
    {
        return ((PlayerAction) item).running;
    }

    public static final Condition PREDICATE = new ActiveSeatPredicate();
}
