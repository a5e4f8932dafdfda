/*
 * Consumer that ignores its argument and reports the toggle buttons' current selectedKey to their
 * callback, doing nothing when no callback is set.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;
import com.fenbeza.portal.view.ToggleButtons;

final class SelectionNotifier implements Consumer {

    private final ToggleButtons buttons;

    SelectionNotifier(ToggleButtons buttons) {
        this.buttons = buttons;
    }

    @Override
    public final void accept(Object o) {
        if (buttons.callback != null) {
            buttons.callback.onSelected(buttons.selectedKey);
        }
    }
}
