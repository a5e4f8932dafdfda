/*
 * A consumer run with the sidebar fragment that passes the captured item to putItem with index -1;
 * putItem decides how -1 is placed.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.SidebarFragment;
import java.util.function.Consumer;

final class ItemAddConsumer<T> implements Consumer {

  final SidebarItem item;

  @Override
  public final void accept(Object object) {
    SidebarFragment sidebarFragment = (SidebarFragment)object;
    SidebarItem item = this.item;
    int index = -1;
    sidebarFragment.putItem(item, index);
  }

  ItemAddConsumer(SidebarItem sidebarItem) {
    this.item = sidebarItem;
  }
}
