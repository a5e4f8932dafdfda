package com.fenbeza.ui;

import java.util.function.Function;

/**
 * Shared function that casts its input to TablePlayer and returns its isPlaying result boxed;
 * input of any other type fails the cast.
 */
final class TableEntryFunction<T, R> implements Function {
   public static final TableEntryFunction INSTANCE = new TableEntryFunction<>();

   @Override
   public final Object apply(Object value) {
      return ((TablePlayer)value).isPlaying();
   }
}
