/*
 * Receives the outcome of joining the tour that the next quick-start query found, and shows the
 * error result only when the join failed.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

final class NextQueryCallback implements JoinCallback3 {
    final NextQuickStartDescription owner;

    @Override
    public final void onJoinResult(TableManager manager, TableId tableId, Exception error) {
        Intrinsics.checkNotNullParameter(manager, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(tableId, "<anonymous parameter 1>");
        // A successful join needs no action here.
        if (error != null) {
            this.owner.showResult();
        }
    }

    NextQueryCallback(NextQuickStartDescription owner) {
        this.owner = owner;
    }
}
