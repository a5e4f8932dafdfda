/*
 * A shared, stateless function that maps a SidebarItem to its id, returned boxed as an Integer.
 */
package com.fenbeza.ui;

import java.util.function.Function;

final class ItemIdMapper<T, R> implements Function {
  public static final ItemIdMapper INSTANCE = new ItemIdMapper();

  @Override
  public final Object apply(Object object) {
    return ((SidebarItem)object).id;
  }

}
