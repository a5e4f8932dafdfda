/*
 * Resolves named images for callers in a fixed order: ready sources in drawables, then a
 * registered factory, then the disk cache, and last a batched network request. On the first
 * request, factories are registered for icon, card, note, status, resource and chip names, along
 * with the two broken-image placeholders. Queued CardRequest objects collect in pending, and
 * PendingRequestsRunner sends them all on the next handler turn. The maps, the pending list and
 * diskCache are package fields that helper classes such as CardRequest, DecodedCallback and
 * CacheDeleteTask read and modify directly.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.IntFunction;
import java.util.stream.IntStream;

public final class CardImageLoader2 implements ImageRequestCallback {

    /**
     * Placeholders used when loading fails. The persistent one comes from the broken_image
     * resource, the transient one from a BrokenImageDrawable.
     */
    static final CardImageKey brokenImageKey = CardImageKey.ofPersistent("broken_image");
    static final CardImageKey transientBrokenImageKey = CardImageKey.ofTransient("broken_image");

    /**
     * Factories build a new source on every request, whereas drawables holds sources that are
     * reused across requests.
     */
    final MetricsCache<CardImageKey, CardFactory> factories = new MetricsCache<>();
    final MetricsCache<CardImageKey, SizedDrawableSource> drawables = new MetricsCache<>();
    /**
     * Bound to the Looper of the thread that constructs the loader, so construction needs a thread
     * that has one.
     */
    private final Handler handler = new Handler();
    /**
     * A non-empty list means a PendingRequestsRunner is already posted.
     */
    final List<CardRequest> pending = new ArrayList<>();

    final Context context;
    final RequestSender config;
    final ImageStore diskCache;

    public CardImageLoader2(Context context, RequestSender config) {
        this.context = context;
        this.config = config;

        diskCache = new ImageStore(context);
    }
    @Override
    public void onImageRequested(boolean persistent, String name, Point point, DrawableCallback callback) {
        {
            int width = point.x, height = width != 0 ? point.y : 0;
        }

        // Registration happens lazily on the first request, detected by an empty factories map.
        if (factories.size() == 0) {

            CardFactory brokenImageFactory = new BrokenImageFactory(this);

            // Each name becomes a persistent key served by brokenImageFactory, which loads the
            // drawable resource of the same name.
            OptionalChain.of("account_circle", "arrow_right", "boleto", "bonuses", brokenImageKey.name, "cashier", "cashout", "challenge", "circle_o", "circle_v", "circle_x", "close", "credit_card", "crown", "delete", "deposit", "dropdown", "edit", "expand_less", "expand_more", "eye_off", "eye_on", "gamemode_pm", "gamemode_rm", "help", "history", "icon_qiwi", "icon_wm", "loan", "lock", "logout", "menu", "more", "mpp_exchange", "myclub_logo", "phone", "share", "skrill", "smsphone", "store", "support", "terminal", "transfer", "twist_logo", "usericon")
                    .map(CardImageKey::ofPersistent)
                    .forEach(new FactoryRegistrar(this, brokenImageFactory));

            // broken_image is also stored as a ready source, so lookups hit drawables before the
            // factory. A missing resource throws out of this first request.
            drawables.put(brokenImageKey, brokenImageFactory.create(brokenImageKey.name));
            drawables.put(transientBrokenImageKey, new DrawableCard(new BrokenImageDrawable(context)));

            BitmapCardFactory bitmapCardFactory = new BitmapCardFactory(context);
            // Registers transient keys card0 through card51, all served by one BitmapCardFactory.
            IntStream cards = IntStream.range(0, 52);
            IntFunction<CardImageKey> cardKey = index -> CardImageKey.ofTransient("card" + index);
            OptionalChain.of(cards.mapToObj(cardKey).iterator())
                    .forEach(new RendererRegistrar(this, bitmapCardFactory));

            IconResolver iconResolver = new IconResolver(this);
            // Registers noteIcon1 through noteIcon5.
            for (int i = 1; i < 6; i++) {
                factories.put(CardImageKey.ofTransient("noteIcon" + i), iconResolver);
            }
            NoteIconFactory noteIconFactory = new NoteIconFactory(this);
            // Registers status1 through status4, all served by NoteIconFactory.
            for (int i = 1; i < 5; i++) {
                factories.put(CardImageKey.ofTransient("status" + i), noteIconFactory);
            }
            CardResourceMap resourceMap = new CardResourceMap(this);
            // Every name key in the resource map is registered as a transient key served by that
            // same map.
            OptionalChain.of(resourceMap)
                    .map(CardImageKey::ofTransient)
                    .forEach(new ResourceMapRegistrar(this, resourceMap));
            ChipFactory chipFactory = new ChipFactory(context);
            for (int i = 0; i < 7; i++) {
                factories.put(CardImageKey.ofTransient("chip" + i), chipFactory);
            }
        }

        // A new key matches stored entries through equals and hashCode, not identity.
        CardImageKey key = new CardImageKey(name, persistent);

        boolean found = false;
        if (drawables.containsKey(key)) {
            callback.onDrawableReady(key.name, drawables.get(key).getDrawable(point.x, point.y));
            found = true;
        }

        // Short-circuit order: the disk cache is read only when no factory exists. LoadCallback
        // yields true once it has delivered and false after deleting an undecodable entry, and
        // orElse(false) covers a name that is not cached.
        if (!found && !loadFromFactory(key, point, callback) && !(Boolean) diskCache.load(key.persistent, key.name)
                .map(new LoadCallback(this, key, callback, point))
                .orElse(false)) {

            CardRequest Request = new CardRequest(this, key, point, callback);
            // Only the first request added to an empty list posts a runner. For example, three
            // misses in one frame cause one post and three sends.
            if (pending.size() == 0) {
                handler.post(new PendingRequestsRunner(this));
            }
            pending.add(Request);

        }
    }

    /**
     * Factory output is not stored in drawables, so each request rebuilds its source.
     */
    private boolean loadFromFactory(CardImageKey key, Point point, DrawableCallback callback) {
        CardFactory factory = factories.get(key);
        boolean result = false;
        if (factory != null) {
            Drawable drawable;
            try {
                drawable = factory.create(key.name).getDrawable(point.x, point.y);
            } catch (Exception e) {
                // Any exception from create or getDrawable falls back to the transient
                // placeholder, and the method still reports success.
                drawable = drawables.get(transientBrokenImageKey).getDrawable(point.x, point.y);
            }
            callback.onDrawableReady(key.name, drawable);
            result = true;
        }
        return result;
    }

    static Optional<SizedDrawableSource> decode(ImageData data) {
        Optional<SizedDrawableSource> result;
        // Format 1 is decoded as a bitmap; every other format goes to SvgDrawableSource. The
        // result is empty when BitmapFactory returns null.
        if (data.format == 1) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data.bytes, 0, data.bytes.length);
            if (bitmap != null) {
                result = Optional.of(new DrawableCard(new BitmapDrawable(null, bitmap)));
            } else {
                result = Optional.empty();
            }
        } else {
            result = SvgDrawableSource.fromBytes(data.bytes);
        }
        return result;

    }
}
