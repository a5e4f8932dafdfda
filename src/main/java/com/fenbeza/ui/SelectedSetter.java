/*
 * Attribute handler that parses the index of the slider child to show first; SliderElement applies
 * it only when it is non-zero.
 */
package com.fenbeza.ui;

final class SelectedSetter implements AttributeHandler {
    private final SliderElement owner;

    @Override
    public final void apply(String s) {
        owner.selected = Integer.parseInt(s);
    }

    SelectedSetter(SliderElement owner) {
        this.owner = owner;
    }
}
