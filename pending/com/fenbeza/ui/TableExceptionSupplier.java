package com.fenbeza.ui;

final class TableExceptionSupplier<T>
  implements ValueSupplier
{
  /**
   * Shared instance supplying the exception thrown when no table matches the screen.
   */
  public static final TableExceptionSupplier INSTANCE = new TableExceptionSupplier();
  
  @Override
  public final Object get()
  {
    return new IllegalStateException();
  }
}
