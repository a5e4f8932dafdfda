/*
 * Writes a bitmap as a PNG into an images folder under the app cache directory. It returns the
 * file name, or null when writing fails with an IOException or SecurityException. ShareThread
 * shares the returned name and shows a failure toast on null.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ShareImageSaver {
   private ShareImageSaver() {
   }

   public ShareImageSaver(byte marker) {
      this();
   }

   static String saveBitmap(Context context, Bitmap image) {
      try {
         // The name has minute resolution on a 12-hour clock, so a save in the same minute, or
         // twelve hours later, reuses the name and the new file replaces the old one.
         String fileName = "samplegame_" + new SimpleDateFormat("MM-dd_hh-mm", Locale.ENGLISH).format(new Date(System.currentTimeMillis())) + ".png";
         ShareScreenDialog.getLogTag();
         File directory = new File(context.getCacheDir(), "images");
         // The result of mkdirs is ignored. If the directory cannot be created, the
         // FileOutputStream throws FileNotFoundException, which the IOException branch catches,
         // and the method returns null.
         directory.mkdirs();
         File imageFile = new File(directory, fileName);
         FileOutputStream outputStream = new FileOutputStream(imageFile);
         image.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
         outputStream.close();
         return fileName;
      } catch (IOException e) {
         ShareScreenDialog.getLogTag();
      } catch (SecurityException e) {
         ShareScreenDialog.getLogTag();
      }

      return null;
   }
}
