/*
 * Passes the chosen position on first and only then dismisses, because the selection reads the
 * reordered list that dismissal rebuilds.
 */
package com.fenbeza.ui;

final class ComboboxPopupSelectListener implements PopupItemListener {
    ComboboxPopupSelectListener(ComboboxPopup popup) { this.popup = popup; }

    @Override
    public final void onItemSelected(int position) {
        popup.selectionListener.onItemSelected(position);
        popup.dismiss();
    }

    private final ComboboxPopup popup;
}
