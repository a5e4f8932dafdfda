package com.fenbeza.ui;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * LruCache of bitmaps whose size is counted in bytes.
 */
final class BitmapLruCache extends LruCache<Integer, Bitmap> {
    BitmapLruCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(Integer key, Bitmap value) {
        return value.getByteCount();
    }
}
