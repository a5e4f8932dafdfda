/*
 * Observable chat history; addItem notifies listeners with the whole history, and getItems returns
 * the live list, not a copy.
 */
package com.fenbeza.ui;

import java.util.LinkedList;
import java.util.List;

public final class RecentHistory extends SafeObservable<HistoryListener>{

  public final LinkedList<ChatMessage> items = new LinkedList<>();

  public final void addItem(ChatMessage item){
    // ограничиваем размер истории, отбрасывая самое старое
    if (items.size() > 30){
      items.remove(0);
    }
    items.add(item);
    dispatch(new HistoryNotifier(this));
  }

  public final List<ChatMessage> getItems(){
    return items;
  }

  RecentHistory(){
    super(true);
  }
}
