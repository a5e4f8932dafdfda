/*
 * Detaches one TableListener from a TableManager when invoked. SeatLoadListener queues it as a
 * one-shot action on the engine task queue to remove itself.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ClearListenerTask implements Function0 {
    private final TableManager tables;
    private final TableListener listener;

    @Override
    public final Object invoke() {
        this.tables.removeListener(this.listener);
        return Unit.INSTANCE;
    }

    ClearListenerTask(TableManager tables, TableListener listener) {
        this.tables = tables;
        this.listener = listener;
    }
}
