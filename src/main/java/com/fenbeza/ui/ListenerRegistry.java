/*
 * SafeObservable of ResultListeners owned by a DataController; notifyResult wraps the tables in a
 * ListenerDispatch and passes it to dispatch, whose function calls onResult on the listener it
 * receives.
 */
package com.fenbeza.ui;

import kotlin.Unit;


public final class ListenerRegistry extends SafeObservable<ResultListener> {
    final DataController controller;

    ListenerRegistry(DataController controller) {
        super(true);
        this.controller = controller;
    }

    static final Unit notifyListener(TableInfo[] info, ResultListener listener) {
        listener.onResult(info);
        return Unit.INSTANCE;
    }

    final void notifyResult(boolean select, TableInfo[] tableInfo) {
        dispatch(new ListenerDispatch(select, tableInfo));
    }
}
