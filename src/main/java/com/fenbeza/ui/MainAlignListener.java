/*
 * Attribute handler storing the raw mainAlign string on the banner, later replayed onto its scroll
 * box.
 */
package com.fenbeza.ui;

final class MainAlignListener implements AttributeHandler {

    private final BannerBinding banner;

    MainAlignListener(BannerBinding binding) {
        this.banner = binding;
    }

    @Override
    public final void apply(String value) {
        banner.mainAlign = value;
    }
}
