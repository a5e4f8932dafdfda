package com.fenbeza.ui;

// Companion object of ChatHistoryFragment.
public final class TableChatUtils {

   private TableChatUtils() {
   }

   /**
    * The byte argument is ignored; it only exposes the private constructor.
    */
   public TableChatUtils(byte marker) {
      this();
   }
}
