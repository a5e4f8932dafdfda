/*
 * A predicate that is true for the SidebarItem whose id equals the captured id; an argument that
 * is not a SidebarItem throws ClassCastException.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class ItemIdPredicate<T> implements Predicate<Object> {

  final int id;

  @Override
  public final boolean test(Object object) {
    SidebarItem sidebarItem = (SidebarItem)object;
    return sidebarItem.id == this.id;
  }

  ItemIdPredicate(int n) {
    this.id = n;
  }
}
