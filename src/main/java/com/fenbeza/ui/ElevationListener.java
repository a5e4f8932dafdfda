/*
 * Attribute handler that rejects every elevation value by throwing IllegalArgumentException,
 * whatever string it receives.
 */
package com.fenbeza.ui;

final class ElevationListener implements AttributeHandler {

    private final BannerBinding banner;

    ElevationListener(BannerBinding binding) {
        this.banner = binding;
    }

    @Override
    public final void apply(String value) {
        throw new IllegalArgumentException("elevation is not supported");
    }
}
