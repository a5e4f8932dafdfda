/*
 * Attribute handler that resolves the bgColor string through ColorResolver and stores the
 * resulting int on the banner.
 */
package com.fenbeza.ui;

final class BgColorListener implements AttributeHandler {

    private final BannerBinding banner;

    BgColorListener(BannerBinding binding) {
        this.banner = binding;
    }

    @Override
    public final void apply(String value) {
        banner.bgColor2 = ColorResolver.resolve(value);
    }
}
