/*
 * Runs on a freshly decoded network image. It stores the source in the loader's drawables, writes
 * the raw data to the disk cache unless the name is already listed there, and returns the key so
 * CardRequest can deliver from that entry.
 */
package com.fenbeza.ui;

import java.util.function.Function;

final class DecodedCallback implements Function {
    private final CardRequest owner;
    private final String name;
    private final boolean persistent;
    private final ImageData bitmapHolder;

    @Override
    public CardImageKey apply(final Object o) {
        SizedDrawableSource t = (SizedDrawableSource) o;

        CardRequest CardRequest = this.owner;
        String name = this.name;
        boolean isPersistent = this.persistent;
        ImageData bitmapHolder = this.bitmapHolder;
        // The key is rebuilt from the sender's name and persistence, not taken from the request's
        // own key.
        CardImageKey key = new CardImageKey(name, isPersistent);
        CardRequest.owner.drawables.put(key, t);

        // Index 1 is the persistent name set and index 0 the transient one. A name already listed
        // is not saved again.
        if (!CardRequest.owner.diskCache.cache.valueAt(isPersistent ? 1 : 0).contains(name)) {
            CardRequest.owner.diskCache.save(bitmapHolder);
        }

        return key;
    }

    DecodedCallback(final CardRequest owner, final String name, final boolean persistent, final ImageData bitmapHolder) {
        this.owner = owner;
        this.name = name;
        this.persistent = persistent;
        this.bitmapHolder = bitmapHolder;
    }
}
