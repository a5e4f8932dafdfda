/*
 * Decodes a signed variable-length integer one byte at a time. The first byte gives a sign bit and
 * six value bits, each later byte gives seven bits, and bit 7 marks that more bytes follow. feed
 * returns true when the number is complete, and reset must run before the next number.
 */
package com.fenbeza.ui;

public final class VarIntDecoder {
   private boolean negative = false;
   private int shift = 0;
   private byte byteCount = 0;
   private boolean done = false;
   long value;

   private static boolean isBitSet(byte b, int bit) {
      return (1 << bit & b) != 0;
   }

   /**
    * Example: 0x85 then 0x02 gives 5, then 5 + (2 << 6) = 133; a lone 0x45 gives -5. A twelfth
    * byte throws.
    */
   final boolean feed(byte b) {
      boolean validInput;
      int increment;
      if (!this.done) {
         this.done = true;
         this.negative = isBitSet(b, 6);
         this.value = (long)(b & 63);
         if (isBitSet(b, 7)) {
            increment = 0;
            return (boolean)(increment != 0 ? true : false);
         }

         validInput = true;
         increment = this.negative ? -1 : 1;
         this.value *= (long)increment;
      } else {
         if (this.byteCount >= 10) {
            throw new IllegalArgumentException("Number too big to parse");
         }

         this.value += ((long)(b & 127) & 255L) << this.shift * 7 + 6;
         if (isBitSet(b, 7)) {
            ++this.byteCount;
            ++this.shift;
            return (boolean)(false != false ? true : false);
         }

         validInput = true;
         increment = this.negative ? -1 : 1;
         this.value *= (long)increment;
      }

      return (boolean)(validInput != false ? true : false);
   }

   public final void reset() {
      this.negative = false;
      this.shift = 0;
      this.byteCount = 0;
      this.done = false;
      this.value = 0L;
   }
}
