/*
 * Shared supplier that returns a new IllegalStateException with no message on each call.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

final class IllegalStateFactory<T> implements Supplier {
   public static final IllegalStateFactory INSTANCE = new IllegalStateFactory<>();

   @Override
   public final Object get() {
      return new IllegalStateException();
   }
}
