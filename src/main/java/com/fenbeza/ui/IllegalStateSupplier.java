/*
 * Shared supplier that builds a new IllegalStateException on each call, used with orElseThrow when
 * a joined table is missing.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

final class IllegalStateSupplier<T> implements Supplier {
   public static final IllegalStateSupplier instance = new IllegalStateSupplier<>();

   @Override
   public final Object get() {
      return new IllegalStateException();
   }
}
