/*
 * Handles a chosen row: it reads the text at that position in the current list order and looks up
 * the option with that value. It then stores that option's key, shows the text and reports the key
 * to selectionListener.
 */
package com.fenbeza.ui;

import com.fenbeza.portal.view.Combobox;

final class ComboboxItemSelectListener implements ItemSelectionListener {
    ComboboxItemSelectListener(Combobox combobox) { this.combobox = combobox; }

    @Override
    public final void onItemSelected(int position) {
        String textItem = combobox.items.get(position);
        // Takes the first option whose value matches. If none matches, selectedKey keeps its old
        // value and the text is still shown. Choosing the current key again returns without any
        // change.
        for (int i = 0; i < combobox.options.entries.size(); ++i)
            if (combobox.options.valueAt(i).equals(textItem)) {
                if (!combobox.selectedKey.equals(combobox.options.keyAt(i))) combobox.selectedKey = combobox.options.keyAt(i);
                else return; // key same as before, no need to update
                break;
            }
        if (!combobox.selectedKey.isEmpty())
            textItem = combobox.prefix + textItem + combobox.suffix;
        // Once a non-empty key is chosen, the option with the empty key is removed, so it can no
        // longer be picked.
        if (combobox.options.containsKey("") && !combobox.selectedKey.isEmpty())
            //noinspection UnusedReturnValue
            combobox.options.remove("");
        combobox.setText(textItem);
        if (combobox.selectionListener != null) combobox.selectionListener.onTextChanged(combobox.selectedKey);
    }

    private final Combobox combobox;
}
