/*
 * Runs on data loaded from the disk cache. It decodes the data; on success CacheStoreCallback
 * caches and delivers it and the result is true. On failure CacheDeleteTask removes the entry and
 * the result is false, so the caller queues a network request instead.
 */
package com.fenbeza.ui;

import android.graphics.Point;
import java.util.function.Supplier;
import java.util.Optional;
import java.util.function.Function;

final class LoadCallback implements Function {
    private final CardImageLoader2 owner;
    private final CardImageKey key;
    private final DrawableCallback callback;
    private final Point point;

    @Override
    public Object apply(Object o) {

        ImageData data = (ImageData) o;

        CardImageLoader2 cardImageLoader = this.owner;
        CardImageKey key = this.key;
        DrawableCallback callback = this.callback;
        Point point1 = this.point;

        Optional decoded = CardImageLoader2.decode(data)
                .map(new CacheStoreCallback(cardImageLoader, key, callback, point1));
        // The delete task is created on every call but runs only when decoding produced nothing.
        Supplier exceptionSupplier = new CacheDeleteTask(cardImageLoader, key);

        Object result = decoded.isPresent() ? decoded.get() : exceptionSupplier.get();
        // Both branches yield a Boolean, which onImageRequested's orElse chain relies on.
        return (Boolean) result;
    }


    LoadCallback(final CardImageLoader2 owner, final CardImageKey key, final DrawableCallback callback, final Point point) {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
        this.point = point;
    }
}
