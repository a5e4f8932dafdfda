/*
 * Callbacks for dismissing, selecting an entry by index, and refreshing.
 */
package com.fenbeza.ui;

public interface ActionsOverlayListener {
    void onDismiss();

    void onSelect(int index);

    void onRefresh();
}
