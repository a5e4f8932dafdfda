/*
 * Attribute handler that stores its raw string as the binding's scrollKey, the link followed after
 * a selection.
 */
package com.fenbeza.ui;

final class AvatarKeyListener implements AttributeHandler {

    private final AvatarPickerBinding binding;

    AvatarKeyListener(AvatarPickerBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void apply(String value) {
        binding.scrollKey = value;
    }
}
