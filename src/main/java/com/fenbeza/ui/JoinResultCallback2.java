/*
 * Reports a failed join from a NextGamesFragment list item: on error it shows the
 * fast_fold_join_failed toast and takes the item view out of its waiting state.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.R;
import com.fenbeza.view.listitems.NextListItemViewGroup;
import kotlin.jvm.internal.Intrinsics;

final class JoinResultCallback2 implements JoinCallback3 {
    final ItemBinder binder;
    final NextListItemViewGroup itemView;

    JoinResultCallback2(ItemBinder binder, NextListItemViewGroup itemView) {
        this.binder = binder;
        this.itemView = itemView;
    }

    @Override
    public final void onJoinResult(TableManager manager, TableId tableId, Exception error) {
        Intrinsics.checkNotNullParameter(manager, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(tableId, "<anonymous parameter 1>");
        // A null error counts as success, and the view's waiting state is left as it is.
        if (error != null) {
            this.binder.fragment.getEngine().activity.showToast(R.string.fast_fold_join_failed);
            this.itemView.setWaiting(false);
        }
    }
}
