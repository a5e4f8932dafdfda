/*
 * Passes the full message list of the changed chat history to the chat history fragment's list
 * adapter each time the history changes.
 */
package com.fenbeza.ui;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

final class ChatMessagesListener implements HistoryListener {
   final ChatHistoryFragment fragment;

   @Override
   public final void onHistoryChanged(RecentHistory chatBox) {
      Intrinsics.checkParameterIsNotNull(chatBox, "chatBox");
      ChatMessageAdapter adapter = ChatHistoryFragment.getListAdapter(this.fragment);
      List<ChatMessage> messages = chatBox.getItems();
      // A null list from getItems throws here, before it reaches the adapter.
      Intrinsics.checkExpressionValueIsNotNull(messages, "chatBox.rawMessages");
      adapter.setMessages(messages);
   }

   ChatMessagesListener(ChatHistoryFragment fragment) {
      this.fragment = fragment;
   }
}
