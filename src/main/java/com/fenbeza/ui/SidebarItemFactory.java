/*
 * Hands out item ids from a shared static counter. SidebarPresenter's constructor sets the counter
 * to 6, so the first id allocated after that is 6, then 7, and so on.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.R;

public final class SidebarItemFactory {
  static int nextId;

  final static int allocateId() {

    return nextId++;
  }

  public static final SidebarItem createTourTableItem() {

    return new SidebarItem(R.layout.sb_tour_table, allocateId());
  }
}
