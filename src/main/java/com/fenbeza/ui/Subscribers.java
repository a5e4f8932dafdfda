package com.fenbeza.ui;

import java.util.ArrayList;

public final class Subscribers extends SafeObservable<CommandSubscription<?>> {
    /**
     * Filled by unsubscribe under its own monitor; tick() applies it, then drains it.
     */
    final ArrayList<Object> pending;
    final CommandDispatcher bus;

    public Subscribers(CommandDispatcher bus) {
        super(true);
        this.pending = new ArrayList<>();
        this.bus = bus;
    }
}
