/*
 * Empty class whose public byte-taking constructor only delegates to the private one.
 */
package com.fenbeza.ui;

public final class TableBanHelper {

   private TableBanHelper() {
   }

   public TableBanHelper(byte marker) {
      this();
   }
}
