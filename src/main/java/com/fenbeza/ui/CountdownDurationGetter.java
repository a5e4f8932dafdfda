package com.fenbeza.ui;

import java.util.function.Function;

/**
 * Maps a spin filter to its buy-in, which the filter holds as its duration.
 */
public final class CountdownDurationGetter implements Function<Countdown, Long> {
    public static final CountdownDurationGetter INSTANCE = new CountdownDurationGetter();

    private CountdownDurationGetter() {
    }

    @Override
    public final Long apply(Countdown countdown) {
        return countdown.getDuration();
    }
}
