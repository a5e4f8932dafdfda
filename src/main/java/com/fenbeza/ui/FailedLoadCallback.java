/*
 * Join callback that deactivates the presenter and then stops the waiting screen on every call;
 * the table manager and id must be non-null, and the exception argument is not read.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

final class FailedLoadCallback implements JoinCallback3 {
    final Tournament2 presenter;
    final TourStartWaiter screen;

    @Override
    public final void onJoinResult(TableManager tableManager, TableId tableId, Exception exception) {
        Intrinsics.checkParameterIsNotNull(tableManager, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(tableId, "<anonymous parameter 1>");
        presenter.setActive(false);
        screen.stop();
    }

    FailedLoadCallback(Tournament2 presenter, TourStartWaiter screen) {
        this.presenter = presenter;
        this.screen = screen;
    }
}
