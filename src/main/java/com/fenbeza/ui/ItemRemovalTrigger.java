/*
 * A consumer run with the sidebar fragment that removes the captured item's view through
 * ItemViewRemover; if the item has no view, nothing changes.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.SidebarFragment;
import java.util.function.Consumer;

public final class ItemRemovalTrigger<T> implements Consumer {

  final SidebarItem item;

  @Override
  public final void accept(Object object) {
    SidebarFragment fragment = (SidebarFragment)object;
    item.itemViewOptional().ifPresent(new ItemViewRemover(fragment));
  }

  public ItemRemovalTrigger(SidebarItem sidebarItem) {
    this.item = sidebarItem;
  }
}
