package com.fenbeza.ui;

import java.util.function.Supplier;

/**
 * Shared supplier whose get returns, without throwing, a new message-less IllegalStateException
 * each call.
 */
final class IllegalStateSupplierM<T> implements Supplier {
   public static final IllegalStateSupplierM INSTANCE = new IllegalStateSupplierM<>();

   @Override
   public final Object get() {
      return new IllegalStateException();
   }
}
