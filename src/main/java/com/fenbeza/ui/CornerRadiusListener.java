/*
 * Attribute handler that rejects every cornerRadius value by throwing IllegalArgumentException,
 * whatever string it receives.
 */
package com.fenbeza.ui;

final class CornerRadiusListener implements AttributeHandler {

    private final BannerBinding banner;

    CornerRadiusListener(BannerBinding binding) {
        this.banner = binding;
    }

    @Override
    public final void apply(String value) {
        throw new IllegalArgumentException("cornerRadius is not supported");
    }
}
