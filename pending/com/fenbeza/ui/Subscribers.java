package com.fenbeza.ui;

import java.util.ArrayList;

public final class Subscribers extends SafeObservable<CommandSubscription<?>> {
    /**
     * Filled by addSubscriber under its own monitor; tick() applies it, then drains it.
     */
    final ArrayList<Object> pending;
    final CommandBus bus;

    public Subscribers(CommandBus bus) {
        super(true);
        this.pending = new ArrayList<>();
        this.bus = bus;
    }
}
