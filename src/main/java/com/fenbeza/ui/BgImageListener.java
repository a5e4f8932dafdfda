/*
 * Attribute handler storing the raw bgImage string on the banner as the key for the image request.
 */
package com.fenbeza.ui;

final class BgImageListener implements AttributeHandler {

    private final BannerBinding banner;

    BgImageListener(BannerBinding binding) {
        this.banner = binding;
    }

    @Override
    public final void apply(String value) {
        this.banner.bgImage = value;
    }
}
