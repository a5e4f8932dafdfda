/*
 * Runs on its own thread and posts removal of the dim layer to the decor view.
 */
package com.fenbeza.ui;

final class PopupDismissTask implements Runnable {
    PopupDismissTask(ComboboxPopup popup) { this.popup = popup; }

    @Override
    public final void run() { popup.decorView.post(new PopupRemoveTask(popup)); }

    private final ComboboxPopup popup;
}
