/*
 * Editor action listener that sends the typed chat message when the keyboard's send action fires
 * or an Enter key event arrives. It reports the event as handled only in those cases.
 */
package com.fenbeza.ui;

import android.view.KeyEvent;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

final class ChatSendActionListener implements TextView.OnEditorActionListener {
   final ChatHistoryFragment fragment;

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      boolean handled;
      // 4 is IME_ACTION_SEND, 66 is KEYCODE_ENTER
      if (actionId == 4 || event != null && event.getKeyCode() == 66) {
         ChatHistoryFragment fragment = this.fragment;
         Intrinsics.checkExpressionValueIsNotNull(view, "v");
         ChatHistoryFragment.sendMessage(fragment, view);
         // Returning true consumes the action. The key event can be null for soft-keyboard
         // actions, so its key code is read only after a null check.
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   ChatSendActionListener(ChatHistoryFragment fragment) {
      this.fragment = fragment;
   }
}
