/*
 * Called by the sender when a queued image arrives, with a persistence code, the image name and an
 * ImageSpec. When the data decodes, DecodedCallback caches it and the decoded source is delivered.
 * When the data is absent or does not decode, the broken-image placeholder matching the
 * persistence is delivered instead.
 */
package com.fenbeza.ui;

import android.graphics.Point;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

final class CardRequest implements Function3 {
    final CardImageLoader2 owner;
    final CardImageKey key;
    private final Point point;
    private final DrawableCallback callback;

    @Override
    public Object invoke(final Object o, final Object o2, final Object o3) {
        int persistence = ((Integer) o).intValue();
        String imageName = (String) o2;
        ImageSpec image = (ImageSpec) o3;

        // Code 3 is the value PendingRequestsRunner sends for persistent keys.
        boolean persistent = persistence == 3;
        // The placeholder key is the default; it is replaced only when decoding succeeds.
        CardImageKey key = persistent ? CardImageLoader2.brokenImageKey : CardImageLoader2.transientBrokenImageKey;

        if (image.getImageData().isPresent()) {
            ImageData bitmaps = (ImageData) image.getImageData().get();
            key = (CardImageKey) CardImageLoader2.decode(bitmaps)
                    .map(new DecodedCallback(this, imageName, persistent, bitmaps))
                    .orElse(key);

        }

        // Both placeholders are put into drawables during the first onImageRequested, before any
        // request can be queued.
        SizedDrawableSource factory = owner.drawables.get(key);
        // Delivery uses this request's stored size and the name supplied by the sender.
        callback.onDrawableReady(imageName, factory.getDrawable(point.x, point.y));
        return Unit.INSTANCE;
    }

    CardRequest(final CardImageLoader2 owner, final CardImageKey key, final Point point, final DrawableCallback callback) {
        this.owner = owner;
        this.key = key;
        this.point = point;
        this.callback = callback;
    }
}
