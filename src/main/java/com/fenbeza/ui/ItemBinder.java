/*
 * Joins the table behind a clicked NextGamesFragment list item and hands the result, with the
 * clicked view, to JoinResultCallback2.
 */
package com.fenbeza.ui;

import com.fenbeza.view.listitems.NextListItemViewGroup;
import kotlin.jvm.internal.Intrinsics;

final class ItemBinder implements NextItemClickCallback {
    final NextGamesFragment fragment;

    ItemBinder(NextGamesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(TableInfo descriptor, NextListItemViewGroup v) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(v, "v");
        String tag = this.fragment.getTag();
        // The join id uses -1 as its first value, keeps the item's secondaryId, passes true, and
        // sets its last flag only when the game type code equals 3.
        this.fragment.getEngine().session.client.tableManager.join(new TableId(-1L, descriptor.getTableId().secondaryId, true, descriptor.getGameType().getCode() == 3), new JoinResultCallback2(this, v));
    }
}
