/*
 * Registers each key it receives in the loader's factories map against one fixed factory. A later
 * registration for an equal key replaces the earlier one.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

final class FactoryRegistrar implements Consumer {
    private final CardImageLoader2 owner;
    private final CardFactory factory;

    @Override
    public void accept(Object o) {
        // The raw Consumer type means a non-key argument fails here with ClassCastException.
        CardImageKey cardImageKey = (CardImageKey) o;
        owner.factories.put(cardImageKey, factory);
    }

    FactoryRegistrar(CardImageLoader2 owner, CardFactory factory) {
        this.owner = owner;
        this.factory = factory;
    }
}
