/*
 * History listener that tells the table fragment its chat changed, through the static
 * TableFragment.onChatChanged, whatever history it is handed.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

final class ChatBoxListener implements HistoryListener {
    final TableFragment fragment;

    @Override
    public final void onHistoryChanged(RecentHistory chatLog) {
        // Throws when the history is null, although the value is not used otherwise.
        Intrinsics.checkParameterIsNotNull(chatLog, "<anonymous parameter 0>");
        TableFragment.onChatChanged(this.fragment);
    }

    ChatBoxListener(TableFragment tableFragment) {
        this.fragment = tableFragment;
    }
}
