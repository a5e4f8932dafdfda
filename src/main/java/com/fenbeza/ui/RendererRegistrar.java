/*
 * Registers each key it receives in the loader's factories map against one BitmapCardFactory. The
 * loader uses it for the card keys card0 through card51.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

final class RendererRegistrar implements Consumer {

    private final CardImageLoader2 owner;
    private final BitmapCardFactory renderer;

    @Override
    public void accept(Object o) {
        // The raw Consumer type means a non-key argument fails here with ClassCastException.
        CardImageKey cardImageKey = (CardImageKey) o;
        owner.factories.put(cardImageKey, renderer);
    }

    RendererRegistrar(CardImageLoader2 owner, BitmapCardFactory renderer) {
        this.owner = owner;
        this.renderer = renderer;
    }
}
