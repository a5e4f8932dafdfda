package com.fenbeza.ui;

/**
 * Shared stateless supplier. Each call builds a new IllegalStateException with no message.
 */
final class IllegalStateSupplier<T> implements ExceptionSupplier {
   public static final IllegalStateSupplier instance = new IllegalStateSupplier<>();

   @Override
   public final Object createException() {
      return new IllegalStateException();
   }
}
