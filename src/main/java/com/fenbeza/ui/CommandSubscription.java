/*
 * Pairs a subscriber function with the class it subscribes to and the dispatcher that owns it.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommandSubscription<T extends Packet> {
    public final Class<?> type;
    public final Function1<T, Unit> subscriber;
    final CommandDispatcher bus;

    public CommandSubscription(CommandDispatcher bus, Class<?> clazz, Function1<? super T, Unit> subscriber) {
        this.bus = bus;
        this.type = clazz;
        // An unchecked cast that stores a handler accepting any supertype of T as one typed on T.
        this.subscriber = (Function1<T, Unit>) subscriber;
    }
}
