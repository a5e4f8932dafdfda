/*
 * Caches a chat row's nickname, user text and system text views, found once in the row view when
 * the holder is made, along with the adapter that owns it.
 */
package com.fenbeza.ui;

import android.view.View;
import android.widget.TextView;

import com.fenbeza.platform.R;

final class ChatMessageHolder {
	final ChatMessageAdapter owner;
	TextView nickname;
	TextView userText;
	TextView systemText;
	
	public ChatMessageHolder(ChatMessageAdapter adapter, View view) {
		owner = adapter;
		this.nickname = (TextView) ViewUtils3.find(view, R.id.chat_nickname);
		this.userText = (TextView) ViewUtils3.find(view, R.id.chat_text_user);
		this.systemText = (TextView) ViewUtils3.find(view, R.id.chat_text_system);
	}
}
