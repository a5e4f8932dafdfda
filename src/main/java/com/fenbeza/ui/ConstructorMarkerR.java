package com.fenbeza.ui;

/**
 * Stateless class; the public constructor ignores its byte argument and delegates to the private
 * one.
 */
public final class ConstructorMarkerR {
   private ConstructorMarkerR() {
   }

   public ConstructorMarkerR(byte marker) {
      this();
   }
}
