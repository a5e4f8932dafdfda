/*
 * Forwards any text change to ComboboxWidget.notifyChange with the stored combobox, page and link
 * key; the changed text itself is ignored.
 */
package com.fenbeza.ui;

import com.fenbeza.portal.view.Combobox;

final class ComboboxChangeListener
implements com.fenbeza.ui.TextChangeListener {
    private final Combobox combobox;
    private final Page provider;
    private final String key;

    @Override
    public final void onTextChanged(String name) {
        ComboboxWidget.notifyChange(this.combobox, this.provider, this.key);
    }

    ComboboxChangeListener(Combobox combobox, Page page, String string) {
        this.combobox = combobox;
        this.provider = page;
        this.key = string;
    }
}
