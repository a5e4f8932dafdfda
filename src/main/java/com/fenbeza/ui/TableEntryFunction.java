package com.fenbeza.ui;

import com.fenbeza.ui.ajy;

final class TableEntryFunction<T, R> implements ajy {
   public static final TableEntryFunction INSTANCE = new TableEntryFunction<>();

   /**
    * Maps a TablePlayer to its isPlaying result; any other type fails the cast.
    */
   @Override
   public final Object a(Object value) {
      return ((TablePlayer)value).isPlaying();
   }
}
