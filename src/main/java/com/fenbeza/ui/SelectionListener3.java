/*
 * Callback that receives the key of the item that has just been selected.
 */
package com.fenbeza.ui;

public interface SelectionListener3 {

    void onSelected(String key);
}
