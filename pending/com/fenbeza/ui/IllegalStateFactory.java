package com.fenbeza.ui;

final class IllegalStateFactory<T> implements ExceptionSupplier {
   public static final IllegalStateFactory INSTANCE = new IllegalStateFactory<>();

   @Override
   public final Object create() {
      return new IllegalStateException();
   }
}
