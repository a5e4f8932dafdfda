/*
 * Runs after an image from the disk cache decodes successfully. It stores the source in the
 * loader's memory map under the request key, then delivers a drawable sized to the requested
 * point.
 */
package com.fenbeza.ui;

import android.graphics.Point;
import java.util.function.Function;

final class CacheStoreCallback implements Function {
    private final CardImageLoader2 owner;
    private final CardImageKey key;
    private final DrawableCallback callback;
    private final Point point;

    @Override
    public Object apply(Object o) {
        SizedDrawableSource source = (SizedDrawableSource) o;

        CardImageLoader2 owner = this.owner;
        CardImageKey key = this.key;
        DrawableCallback callback = this.callback;
        Point point = this.point;

        // The source is stored before delivery, so later requests for the same key are answered
        // straight from drawables.
        owner.drawables.put(key, source);
        callback.onDrawableReady(key.name, source.getDrawable(point.x, point.y));

        // True tells onImageRequested the request was served, so no network request is queued.
        return true;
    }


    CacheStoreCallback(final CardImageLoader2 owner, final CardImageKey key, final DrawableCallback callback, final Point point) {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
        this.point = point;
    }
}
