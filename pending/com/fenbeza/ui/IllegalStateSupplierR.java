package com.fenbeza.ui;

final class IllegalStateSupplierR<T> implements ExceptionSupplier {
   public static final IllegalStateSupplierR INSTANCE = new IllegalStateSupplierR<>();

   @Override
   public final Object get() {
      // Returns a new exception on each call without throwing it.
      return new IllegalStateException();
   }
}
