package com.fenbeza.ui;

final class IllegalStateSupplierJ<T> implements ExceptionSupplier {
   public static final IllegalStateSupplierJ INSTANCE = new IllegalStateSupplierJ<>();

   @Override
   public final Object get() {
      // Returns a new exception on each call without throwing it.
      return new IllegalStateException();
   }
}
