/*
 * Holds no state; the byte constructor only forwards to the private no-argument constructor.
 */
package com.fenbeza.ui;

public final class EmptyCompanion {
   private EmptyCompanion() {
   }

   public EmptyCompanion(byte b) {
      this();
   }
}
