/*
 * Shared supplier of a new IllegalStateException, used by TableSwitchState when no table exists
 * for the screen.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

final class TableExceptionSupplier<T>
  implements Supplier
{
  public static final TableExceptionSupplier INSTANCE = new TableExceptionSupplier();
  
  @Override
  public final Object get()
  {
    return new IllegalStateException();
  }
}
