/*
 * Supplies the exception that findItem throws when no item has the id; for id 9 the message is "no
 * item #9".
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

final class ItemNotFoundSupplier<T> implements Supplier<IllegalArgumentException> {

  final SidebarPresenter presenter;
  final int id;

  @Override
  public final IllegalArgumentException get() {
    return new IllegalArgumentException("no item #" + this.id);
  }

  ItemNotFoundSupplier(SidebarPresenter sidebarPresenter, int n) {
    this.presenter = sidebarPresenter;
    this.id = n;
  }
}
