/*
 * Removes the popup's dim layer from the root view once posted by the dismiss task.
 */
package com.fenbeza.ui;

final class PopupRemoveTask implements Runnable {
    PopupRemoveTask(ComboboxPopup popup) { this.popup = popup; }

    @Override
    public final void run() { popup.decorView.removeView(popup.dimView); }

    private final ComboboxPopup popup;
}
