/*
 * Shared supplier of a new IllegalStateException, used by TourTableSwitchState when its sidebar
 * view is missing.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

final class TourExceptionSupplier<T>
  implements Supplier
{
  public static final TourExceptionSupplier INSTANCE = new TourExceptionSupplier();
  
  @Override
  public final Object get()
  {
    return new IllegalStateException();
  }
}
