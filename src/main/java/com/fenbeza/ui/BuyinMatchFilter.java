package com.fenbeza.ui;

import java.util.function.Predicate;

/**
 * Accepts the spin filters whose buy-in (held as the duration) equals the given one.
 */
public final class BuyinMatchFilter implements Predicate<Countdown> {
    private final long buyIn;

    public BuyinMatchFilter(long buyIn) {
        this.buyIn = buyIn;
    }

    @Override
    public final boolean test(Countdown countdown) {
        return countdown.getDuration() == buyIn;
    }
}
