package com.fenbeza.ui;

final class ComboboxItemLookup
implements ValueMapper {
    private final ComboboxWidget owner;
    private final Page provider;

    /**
     * Returns the page's stored value for the id. Falls back to the widget's current selection.
     */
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
