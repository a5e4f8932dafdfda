package com.fenbeza.ui;

import com.fenbeza.ui.epq;

/**
 * Delivers the stored table array to one listener.
 */
final class ListenerDispatch implements epq {
    private final boolean primary;
    private final TableInfo[] tables;

    @Override
    public final Object a(Object e) {
        return ListenerRegistry.notifyListener(tables, (ResultListener) e);
    }

    ListenerDispatch(boolean primary, TableInfo[] tables) {
        this.primary = primary;
        this.tables = tables;
    }
}
