package com.fenbeza.ui;

final class IllegalArgumentSupplierL<T> implements ExceptionSupplier {
   public static final IllegalArgumentSupplierL INSTANCE = new IllegalArgumentSupplierL<>();

   @Override
   public final Object get() {
      // Returns a new exception on each call without throwing it.
      return new IllegalArgumentException();
   }
}
