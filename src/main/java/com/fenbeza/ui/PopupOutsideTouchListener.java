/*
 * Dismisses the popup on a finger-down on the dim layer. It returns true for every touch, so views
 * beneath never receive one.
 */
package com.fenbeza.ui;

import android.view.MotionEvent;
import android.view.View;

final class PopupOutsideTouchListener implements View.OnTouchListener {
    PopupOutsideTouchListener(ComboboxPopup popup) { this.popup = popup; }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) popup.dismiss();
        return true;
    }

    private final ComboboxPopup popup;
}
