/*
 * Turns a chooser's string selection into an index, stores it on the controller and hands the type
 * code at that index to the controller's listener.
 */
package com.fenbeza.ui;

import com.fenbeza.controller.quickstart.QuickFilterGameModeTypeController;

public final class QuickFilterGameModeTypeListener implements SelectionListener3 {
    private final QuickFilterGameModeTypeController controller;

    @Override
    public final void onSelected(String value) {
        // E.g. "2" sends types[2]; non-numeric text throws NumberFormatException, and an index
        // outside types throws ArrayIndexOutOfBoundsException.
        controller.selectedIndex = Integer.valueOf(value);
        controller.listener.onTypeSelected(controller.types[controller.selectedIndex]);
    }

    public QuickFilterGameModeTypeListener(QuickFilterGameModeTypeController controller) {
        this.controller = controller;
    }
}
