package com.fenbeza.ui;

final class TourExceptionSupplier<T>
  implements ValueSupplier
{
  /**
   * Shared instance supplying the exception thrown when the tour table sidebar view is absent.
   */
  public static final TourExceptionSupplier INSTANCE = new TourExceptionSupplier();
  
  @Override
  public final Object get()
  {
    return new IllegalStateException();
  }
}
