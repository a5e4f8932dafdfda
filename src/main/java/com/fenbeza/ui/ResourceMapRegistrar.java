/*
 * Registers each key it receives in the loader's factories map against one CardResourceMap, so
 * that map both supplies the keys and serves them.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

final class ResourceMapRegistrar implements Consumer {
    private final CardImageLoader2 owner;
    private final CardResourceMap resourceMap;

    @Override
    public void accept(Object o) {
        CardImageKey cardImageKey = (CardImageKey) o;
        // An equal key already registered is replaced by this entry.
        owner.factories.put(cardImageKey, resourceMap);

    }

    ResourceMapRegistrar(CardImageLoader2 owner, CardResourceMap resourceMap) {
        this.owner = owner;
        this.resourceMap = resourceMap;

    }
}
