/*
 * Holds an image's bytes together with a name, a boolean flag and a last-modified time, and sorts
 * the bytes into a format code when built. toBytes and fromBytes write and read the same layout,
 * so ImageStore can write an instance to a file and restore it. The constructor rejects bytes with
 * an unknown signature by throwing IllegalArgumentException.
 */
package com.fenbeza.ui;


import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Optional;

public final class ImageData {
   private static final byte[] PNG_MAGIC = new byte[]{(byte)-119, (byte)80, (byte)78, (byte)71};
   private static final byte[] JPEG_MAGIC = new byte[]{(byte)-1, (byte)-40};
   private static final byte[] SVG_PREFIX = new byte[]{(byte)60, (byte)115, (byte)118, (byte)103};
   private static final byte[] XML_PREFIX = new byte[]{(byte)60, (byte)63, (byte)120, (byte)109, (byte)108};
   final boolean flag;
   final String name;
   final byte[] bytes;
   final long lastModified;
   final int format;

   public ImageData(boolean flag, String name, byte[] bytes, long lastModified) {
      boolean isValid = true;
      this.flag = flag;
      this.name = name;
      this.bytes = bytes;
      this.lastModified = lastModified;
      // Empty bytes get format 3, and arrays shorter than 8 bytes get format 2 whatever they hold.
      // This length check also keeps startsWith, which never tests the array's length, from
      // reading past the end, since no prefix is longer than 5 bytes.
      if(this.bytes.length == 0) {
         this.format = 3;
      } else if(this.bytes.length < 8) {
         this.format = 2;
      } else if(startsWith(this.bytes, PNG_MAGIC)) {
         this.format = 1;
      } else if(startsWith(this.bytes, JPEG_MAGIC)) {
         this.format = 1;
      } else {
         if(!startsWith(this.bytes, SVG_PREFIX) && !startsWith(this.bytes, XML_PREFIX)) {
            isValid = false;
         }

         if(!isValid) {
            throw new IllegalArgumentException("wrong signature: " + name);
         }

         this.format = 2;
      }

   }

   /**
    * Reads the toBytes layout: long, boolean, UTF name, int length, then all remaining bytes as
    * the payload. A length mismatch or an IOException gives Optional.empty() with no argument.
    */
   static Optional<ImageData> fromBytes(byte[] bytes) {
      ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
      DataInputStream in = new DataInputStream(bais);

      // The loop body runs only once, as each path either breaks or returns. A payload of zero
      // bytes with len 0 yields an ImageData of format 3. A bad signature throws
      // IllegalArgumentException from the constructor, which is not caught here.
      while(true) {
         try {
            long lastModified = in.readLong();
            boolean flag = in.readBoolean();
            String name = in.readUTF();
            int len = in.readInt();
            byte[] data = new byte[in.available()];
            if(in.read(data) == -1) {
               break;
            }

            if(len != data.length) {
               break;
            }

            return Optional.of(new ImageData(flag, name, data, lastModified));
         } catch (IOException e) {
            return Optional.empty();
         }
      }

      return Optional.empty();
   }

   public final byte[] toBytes() {
      // This is only the starting buffer size: 8 for the long, 1 for the boolean, 2 for the UTF
      // length prefix, 4 for the int, and two bytes per name char. The stream grows if more is
      // written. For the name "a" and 10 payload bytes it reserves 27, while 26 are written.
      int capacity = this.name.length() * 2 + 11 + 4 + this.bytes.length;
      ByteArrayOutputStream baos = new ByteArrayOutputStream(capacity);
      DataOutputStream out = new DataOutputStream(baos);

      try {
         out.writeLong(this.lastModified);
         out.writeBoolean(this.flag);
         out.writeUTF(this.name);
         out.writeInt(this.bytes.length);
         out.write(this.bytes);
      } catch (IOException e) {
         // ByteArrayOutputStream writes do not fail, so this is reached when writeUTF rejects a
         // name whose encoded form is longer than 65535 bytes.
         throw new IllegalStateException();
      }

      return baos.toByteArray();
   }

   private static boolean startsWith(byte[] array, byte[] prefix) {
      boolean result = true;

      for(int index = 0; result && index < prefix.length; ++index) {
         // Stops at the first byte that differs. The caller must ensure array is at least as long
         // as prefix.
         result = array[index] == prefix[index];
      }

      return result;
   }
}
