package com.fenbeza.ui;

/**
 * Maps an item to its id, which is boxed to Integer for indexOfView.
 */
final class ItemIdMapper<T, R> implements Mapper {
  public static final ItemIdMapper INSTANCE = new ItemIdMapper();

  @Override
  public final Object apply(Object object) {
    return ((SidebarItem)object).id;
  }

}
