package com.fenbeza.ui;

// Companion object of ChatBanlistFragment.
public final class TableChatHelper {

   private TableChatHelper() {
   }

   /**
    * The byte argument is ignored; it only exposes the private constructor.
    */
   public TableChatHelper(byte marker) {
      this();
   }
}
