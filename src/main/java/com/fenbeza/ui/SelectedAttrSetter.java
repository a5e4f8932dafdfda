/*
 * Parses the selected attribute as the tab box's starting page index; text that is not an integer
 * becomes an IllegalArgumentException that carries the value.
 */
package com.fenbeza.ui;

final class SelectedAttrSetter implements AttributeHandler {
    private final TabBoxView tabBox;

    @Override
    public void apply(String value) {
        try {
            tabBox.tabSelected = Integer.parseInt(value);

        } catch (Exception e) {
            throw new IllegalArgumentException("selected: " + value, e);
        }
    }

    SelectedAttrSetter(TabBoxView tabBox) {
        this.tabBox = tabBox;
    }
}
