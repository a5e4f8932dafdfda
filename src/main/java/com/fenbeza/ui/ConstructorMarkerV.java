package com.fenbeza.ui;

/**
 * Stateless class; the public constructor ignores its byte argument and delegates to the private
 * one.
 */
public final class ConstructorMarkerV {
   private ConstructorMarkerV() {
   }

   public ConstructorMarkerV(byte marker) {
      this();
   }
}
