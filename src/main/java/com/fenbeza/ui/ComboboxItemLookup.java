/*
 * Maps a parameter name to the page's stored value, or to the widget's current selected key when
 * the page holds none.
 */
package com.fenbeza.ui;

import java.util.function.Function;

final class ComboboxItemLookup
implements Function {
    private final ComboboxWidget owner;
    private final Page provider;

    @Override
    public final Object apply(Object s) {
        ComboboxWidget comboboxWidget = this.owner;
        return (String) this.provider.getParam((String) s).orElse(comboboxWidget.selected);
    }

    ComboboxItemLookup(ComboboxWidget comboboxWidget, Page page) {
        this.owner = comboboxWidget;
        this.provider = page;
    }
}
