/*
 * Receives the whole RecentHistory each time addItem appends a message.
 */
package com.fenbeza.ui;

public interface HistoryListener{

  void onHistoryChanged(RecentHistory items);
}
