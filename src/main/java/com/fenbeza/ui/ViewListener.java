/*
 * Callback contract with one method for a pressed View and one for a selected int position.
 */
package com.fenbeza.ui;

import android.view.View;

public interface ViewListener {
    void onViewPressed(View view);

    void onPositionSelected(int pos);
}
