/*
 * On dismissal, restores the default background and rebuilds the items list from the option
 * values, undoing the reordering done when the popup opened, then refreshes the adapter.
 */
package com.fenbeza.ui;

import android.widget.PopupWindow;

import com.fenbeza.portal.view.Combobox;

final class ComboboxDismissListener implements PopupWindow.OnDismissListener {
    ComboboxDismissListener(Combobox combobox) { this.combobox = combobox; }

    @Override
    public final void onDismiss() {
        combobox.setBackgroundDrawable(combobox.defaultBackground);
        combobox.items.clear();
        combobox.items.addAll(Combobox.valuesList(combobox.options));
        combobox.dropdown.notifyDataSetChanged();
    }

    private final Combobox combobox;
}
