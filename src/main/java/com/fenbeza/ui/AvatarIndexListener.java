/*
 * Attribute handler that parses its string as a decimal integer into the avatar binding's
 * selectedIndex; non-numeric input throws NumberFormatException.
 */
package com.fenbeza.ui;

final class AvatarIndexListener implements AttributeHandler {

    private final AvatarPickerBinding binding;

    AvatarIndexListener(AvatarPickerBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void apply(String value) {
        binding.selectedIndex = Integer.parseInt(value);
    }
}
