/*
 * Loads the drawable resource whose name equals the requested key name, using the loader's
 * context.
 */
package com.fenbeza.ui;

final class BrokenImageFactory implements CardFactory {

    private final CardImageLoader2 owner;

    @Override
    public SizedDrawableSource create(String name) {
        // Throws IllegalArgumentException when no drawable resource has that name.
        return DrawableCard.fromResource(owner.context, name);
    }

    BrokenImageFactory(CardImageLoader2 owner) {
        this.owner = owner;
    }
}
