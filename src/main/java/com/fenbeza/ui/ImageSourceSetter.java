/*
 * Attribute handler that stores the raw image attribute as the element's source, which onViewReady
 * later passes to the image loader.
 */
package com.fenbeza.ui;

final class ImageSourceSetter implements AttributeHandler {
    private final ImageElement owner;

    @Override
    public final void apply(String s) {
        owner.source = s;
    }

    ImageSourceSetter(ImageElement owner) {
        this.owner = owner;
    }
}
