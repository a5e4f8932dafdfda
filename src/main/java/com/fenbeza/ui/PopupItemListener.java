/*
 * Receives a clicked row position from the combobox adapter's rows.
 */
package com.fenbeza.ui;

interface PopupItemListener {
    void onItemSelected(int position);
}
