package com.fenbeza.ui;

import java.util.Arrays;
import java.util.List;

/**
 * The spin buy-in filters the server offers for one money mode, and the one chosen from them.
 */
public final class CountdownChoices {
    public final List<Countdown> entries;
    public Countdown current;

    public CountdownChoices(Countdown[] entries) {
        this.entries = Arrays.asList(entries);
    }
}
