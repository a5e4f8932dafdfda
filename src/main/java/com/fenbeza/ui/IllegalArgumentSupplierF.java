package com.fenbeza.ui;

import java.util.function.Supplier;

/**
 * Shared supplier whose get returns, without throwing, a new message-less IllegalArgumentException
 * each call.
 */
final class IllegalArgumentSupplierF<T> implements Supplier {
   public static final IllegalArgumentSupplierF INSTANCE = new IllegalArgumentSupplierF<>();

   @Override
   public final Object get() {
      return new IllegalArgumentException();
   }
}
