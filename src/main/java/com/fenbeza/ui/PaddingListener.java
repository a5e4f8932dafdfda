/*
 * Attribute handler storing the raw padding string on the banner, later replayed onto its scroll
 * box.
 */
package com.fenbeza.ui;

final class PaddingListener implements AttributeHandler {

    private final BannerBinding banner;

    PaddingListener(BannerBinding binding) {
        this.banner = binding;
    }

    @Override
    public final void apply(String value) {
        banner.padding = value;
    }
}
