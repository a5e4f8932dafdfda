/*
 * Callback that receives one new string value per change.
 */
package com.fenbeza.ui;

public interface TextChangeListener {
    void onTextChanged(String newValue);
}
