/*
 * Forwards a click to the list item's listener with the item's current entry, doing nothing while
 * either is null; both fields are read at click time.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.view.listitems.SngListItemViewGroup;

public final class SngListItemClickListener implements View.OnClickListener {
  private final SngListItemViewGroup listItem;

  public SngListItemClickListener(SngListItemViewGroup listItemViewGroup) {
    this.listItem = listItemViewGroup;
  }

  public final void onClick(View v) {
    SngListItemViewGroup listItem = this.listItem;
    if (listItem.item != null && listItem.listener != null) {
      listItem.listener.onItemClick(listItem.item);
    }
  }
}
