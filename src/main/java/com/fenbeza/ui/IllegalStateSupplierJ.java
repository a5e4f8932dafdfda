package com.fenbeza.ui;

import java.util.function.Supplier;

/**
 * Shared supplier whose get returns, without throwing, a new message-less IllegalStateException
 * each call.
 */
final class IllegalStateSupplierJ<T> implements Supplier {
   public static final IllegalStateSupplierJ INSTANCE = new IllegalStateSupplierJ<>();

   @Override
   public final Object get() {
      return new IllegalStateException();
   }
}
