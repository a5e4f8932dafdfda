/*
 * Check listener for one user row in the ban list, where the button's text is the username.
 * Checking bans the name and unchecking unbans it. In each case a system message is added to the
 * table's chat history and the list is saved, but only when the ban list really changed.
 */
package com.fenbeza.ui;

import android.widget.CompoundButton;
import kotlin.jvm.internal.Intrinsics;

final class UserChatToggleListener implements CompoundButton.OnCheckedChangeListener {
   final ChatBanlistFragment fragment;

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      String username;
      RecentHistory chatBox;
      BanList banList;
      if (isChecked) {
         banList = ChatBanlistFragment.getBanlist(this.fragment);
         // The name comes from the button label, so the label must match the stored name exactly.
         username = button.getText().toString();
         chatBox = ChatBanlistFragment.getTable(this.fragment).getPendingActions();
         Intrinsics.checkExpressionValueIsNotNull(chatBox, "table.chatBox");
         Intrinsics.checkParameterIsNotNull(username, "username");
         Intrinsics.checkParameterIsNotNull(chatBox, "chatBox");
         // A name that is already banned adds no message and is not saved again.
         if (!banList.bannedNames.contains(username)) {
            chatBox.addItem(SystemMessageFactory.systemMessage(banList.formatBanMessage(username, true)));
            banList.bannedNames.add(username);
            banList.saveBanList();
         }
      } else {
         banList = ChatBanlistFragment.getBanlist(this.fragment);
         username = button.getText().toString();
         chatBox = ChatBanlistFragment.getTable(this.fragment).getPendingActions();
         Intrinsics.checkExpressionValueIsNotNull(chatBox, "table.chatBox");
         Intrinsics.checkParameterIsNotNull(username, "username");
         Intrinsics.checkParameterIsNotNull(chatBox, "chatBox");
         // remove returns false for a name not in the list, so nothing is posted or saved.
         if (banList.bannedNames.remove(username)) {
            chatBox.addItem(SystemMessageFactory.systemMessage(banList.formatBanMessage(username, false)));
            banList.saveBanList();
         }
      }
   }

   UserChatToggleListener(ChatBanlistFragment fragment) {
      this.fragment = fragment;
   }
}
