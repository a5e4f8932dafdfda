/*
 * Function applied by ListenerRegistry's dispatch to a ResultListener, handing it the TableInfo
 * array it was built with.
 */
package com.fenbeza.ui;

import kotlin.jvm.functions.Function1;


final class ListenerDispatch implements Function1 {
    private final boolean primary;
    private final TableInfo[] tables;

    @Override
    public final Object invoke(Object e) {
        return ListenerRegistry.notifyListener(tables, (ResultListener) e);
    }

    ListenerDispatch(boolean primary, TableInfo[] tables) {
        this.primary = primary;
        this.tables = tables;
    }
}
