/*
 * Callback for a chosen row position; the combobox popup's selection listener uses it.
 */
package com.fenbeza.ui;

public interface ItemSelectionListener {
    void onItemSelected(int position);
}
