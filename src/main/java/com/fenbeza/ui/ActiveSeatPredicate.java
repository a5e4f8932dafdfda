/*
 * Shared stateless predicate that accepts an item only when the item, taken as a PlayerAction, has
 * running set.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class ActiveSeatPredicate implements Predicate
{
    private ActiveSeatPredicate()
    {
    }

    @Override
    public final boolean test(Object item)
    {
        // Any item that is not a PlayerAction throws ClassCastException here.
        return ((PlayerAction) item).running;
    }

    public static final Predicate PREDICATE = new ActiveSeatPredicate();
}
