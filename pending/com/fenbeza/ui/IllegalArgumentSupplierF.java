package com.fenbeza.ui;

final class IllegalArgumentSupplierF<T> implements ExceptionSupplier {
   public static final IllegalArgumentSupplierF INSTANCE = new IllegalArgumentSupplierF<>();

   @Override
   public final Object get() {
      // Returns a new exception on each call without throwing it.
      return new IllegalArgumentException();
   }
}
