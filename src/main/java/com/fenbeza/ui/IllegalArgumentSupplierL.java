package com.fenbeza.ui;

import java.util.function.Supplier;

/**
 * Shared supplier whose get returns, without throwing, a new message-less IllegalArgumentException
 * each call.
 */
final class IllegalArgumentSupplierL<T> implements Supplier {
   public static final IllegalArgumentSupplierL INSTANCE = new IllegalArgumentSupplierL<>();

   @Override
   public final Object get() {
      return new IllegalArgumentException();
   }
}
