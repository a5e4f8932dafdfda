package com.fenbeza.ui;

final class IllegalStateSupplierM<T> implements ExceptionSupplier {
   public static final IllegalStateSupplierM INSTANCE = new IllegalStateSupplierM<>();

   @Override
   public final Object get() {
      // Returns a new exception on each call without throwing it.
      return new IllegalStateException();
   }
}
