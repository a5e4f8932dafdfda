/*
 * Parses bgOpacity as hexadecimal and keeps the low byte as alpha; for example, "80" gives 128 and
 * "1FF" gives 255.
 */
package com.fenbeza.ui;

final class BgOpacityListener implements AttributeHandler {

    private final BannerBinding banner;

    BgOpacityListener(BannerBinding binding) {
        this.banner = binding;
    }

    @Override
    public final void apply(String value) {
        banner.bgOpacity2 = Integer.parseInt(value, 16) & 0xff;
    }
}
