/*
 * Builds and caches a table background bitmap per background resource, foreground resource and
 * tint colour. On a cache miss it draws the tinted background into a new ARGB_8888 bitmap, then
 * draws the foreground over it. A missing drawable stores a low-RAM flag and throws
 * OutOfMemoryError. Once the flag has been seen, every later rebuild first empties the cache.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;

import android.support.v4.util.LruCache;
import com.fenbeza.platform.R;
import android.support.v4.content.ContextCompat;

public final class TableBackgroundHelper {
  private static LruCache<Integer, Bitmap> cache;
  private static final SparseArray<String> cacheCombinations = new SparseArray<String>();
  /**
   * This field is static and only ever set to true, so the preference is not read again after it
   * has been seen once.
   */
  private static boolean lowRamMode = false;

  public static Drawable getTableBackground(final Context context,
      final TableDrawableMetrics metrics, final int color) {
    if (!lowRamMode && context.getApplicationContext()
        .getSharedPreferences("settings_guest", Context.MODE_PRIVATE)
        .getBoolean("force_lowram", false)) {
      lowRamMode = true;
    }

    if (TableBackgroundHelper.cache == null) {
      final int width = context.getResources().getDimensionPixelSize(R.dimen.table_width);
      final int height = context.getResources().getDimensionPixelSize(R.dimen.table_height);
      // width × height × 4 + 16 is the byte size of one table-sized ARGB_8888 bitmap plus 16.
      TableBackgroundHelper.cache = new BitmapLruCache(width * height * 4 + 16);
    }

    // Different inputs can share a key: background 1 with foreground 0, and background 0 with
    // foreground 10, both give 100 at colour 0. The combination string tells them apart, and a
    // mismatch forces a rebuild.
    final int key = metrics.background * 100 + metrics.foreground * 10 + color;
    final String combination = metrics.background + ":" + metrics.foreground + ":" + color;
    Bitmap cachedBitmap = TableBackgroundHelper.cache.get(key);
    if (cachedBitmap != null && !combination.equals(cacheCombinations.get(key))) {
      cachedBitmap = null;
    }

    if (cachedBitmap == null) {
      // Drop every cached bitmap before building a new one when memory is tight.
      if (ArrayUtils.isLowMemoryDevice(context) || lowRamMode) {
        cache.evictAll();
      }

      final int backgroundResId = metrics.background;
      final Drawable foregroundDrawable = ContextCompat.getDrawable(context,
          metrics.foreground);
      // A null drawable records force_lowram and throws, so the next call runs in low-RAM mode.
      checkDrawable(context, foregroundDrawable);

      Drawable backgroundDrawable = ContextCompat.getDrawable(context, backgroundResId);
      checkDrawable(context, backgroundDrawable);

      backgroundDrawable = backgroundDrawable.mutate();
      // The background must be a bitmap drawable or this cast throws. Mutating it first keeps the
      // colour filter off other users of the same resource.
      final BitmapDrawable bitmapDrawable = (BitmapDrawable) backgroundDrawable;
      bitmapDrawable.setBounds(0, 0,
          bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());

      cachedBitmap = Bitmap.createBitmap(bitmapDrawable.getIntrinsicWidth(),
          bitmapDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
      final Canvas canvas = new Canvas(cachedBitmap);
      // This one colour value draws the background untinted.
      if (color == -9803158) {
        bitmapDrawable.draw(canvas);
      } else if (Build.VERSION.SDK_INT <= 10) {
        tintBitmap(color, bitmapDrawable.getBitmap(), cachedBitmap);
      } else {
        bitmapDrawable.setColorFilter(color, PorterDuff.Mode.OVERLAY);
        bitmapDrawable.draw(canvas);
      }
      // The foreground is sized to the background's intrinsic size and drawn on top.
      foregroundDrawable.setBounds(0, 0,
          bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
      foregroundDrawable.draw(canvas);
      TableBackgroundHelper.cache.put(key, cachedBitmap);
      cacheCombinations.put(key, combination);
    }

    // Each call returns a new BitmapDrawable over the same cached bitmap.
    return new BitmapDrawable(cachedBitmap);
  }

  // Software overlay blend for platforms without PorterDuff.Mode.OVERLAY.
  private static void tintBitmap(final int tintColor, final Bitmap sourceBitmap,
      final Bitmap targetBitmap) {
    final int width = sourceBitmap.getWidth();
    final int height = sourceBitmap.getHeight();
    final float tintRed = (float) Color.red(tintColor) / 255.0F;
    final float tintGreen = (float) Color.green(tintColor) / 255.0F;
    final float tintBlue = (float) Color.blue(tintColor) / 255.0F;
    final int[] pixels = new int[height * width];
    sourceBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

    int index = 0;

    for (int count = pixels.length; index < count; ++index) {
      final int pixelColor = pixels[index];
      // Pixels equal to 0 are left as they are. Every other pixel is written back fully opaque,
      // since Color.rgb drops the source alpha.
      if (pixelColor != 0) {
        final int red = Color.red(pixelColor);
        final int green = Color.green(pixelColor);
        final int blue = Color.blue(pixelColor);
        final float baseRed = red / 255.0F;
        final float baseGreen = green / 255.0F;
        final float baseBlue = blue / 255.0F;
        final float blendedRed = blendOverlay(baseRed, tintRed);
        final float blendedGreen = blendOverlay(baseGreen, tintGreen);
        final float blendedBlue = blendOverlay(baseBlue, tintBlue);
        pixels[index] = Color.rgb((int) (blendedRed * 255.0F), (int) (blendedGreen * 255.0F),
            (int) (blendedBlue * 255.0F));
      }
    }

    targetBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
  }

  private static float blendOverlay(final float base, final float blend) {
    // Base 0.25 with blend 0.6 gives 0.3; base 0.75 with blend 0.6 gives 0.8.
    return base < 0.5D ? 2.0F * base * blend : 1.0F - (1.0F - base) * 2.0F * (1.0F - blend);
  }

  private static void checkDrawable(final Context context, final Drawable drawable) {
    if (drawable == null) {
      context.getApplicationContext()
          .getSharedPreferences("settings_guest", Context.MODE_PRIVATE).edit()
          .putBoolean("force_lowram", true).apply();
      // The preference is applied before the throw, so the next getTableBackground call sees
      // force_lowram.
      throw new OutOfMemoryError("Cant create table background");
    }
  }
}
