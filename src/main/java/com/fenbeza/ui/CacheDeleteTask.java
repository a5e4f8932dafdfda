/*
 * Drops one image from the disk cache by removing its name from the in-memory set and deleting its
 * file, then returns false.
 */
package com.fenbeza.ui;

import java.io.File;
import java.util.function.Supplier;

final class CacheDeleteTask implements Supplier {
    private final CardImageLoader2 owner;
    private final CardImageKey key;

    @Override
    public Object get() {

        CardImageLoader2 owner = this.owner;
        CardImageKey key = this.key;

        ImageStore ImageStore = owner.diskCache;
        boolean isPersistent = key.persistent;
        String name = key.name;
        // Index 1 holds persistent entries and index 0 transient ones. The same index selects both
        // the name set and the directory.
        int storeNum = isPersistent ? 1 : 0;
        ImageStore.cache.valueAt(storeNum).remove(name);
        File file = new File(ImageStore.cache.keyAt(storeNum), name);
        // The result of the delete is not checked.
        file.delete();

        // False flows back through LoadCallback into onImageRequested, which then queues a network
        // request.
        return false;
    }

    CacheDeleteTask(final CardImageLoader2 owner, final CardImageKey key) {
        this.owner = owner;
        this.key = key;
    }
}
