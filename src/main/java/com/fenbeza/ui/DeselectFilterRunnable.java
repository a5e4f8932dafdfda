/*
 * Runnable that, when run, clears the selected state of the lobby fragment's show-filter button.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.lobby.LobbyFragment;

public final class DeselectFilterRunnable implements Runnable {

    private final LobbyFragment fragment;

    @Override
    public final void run() {
        this.fragment.showFilterButton.setSelected(false);
    }

    public DeselectFilterRunnable(LobbyFragment fragment) {
        this.fragment = fragment;
    }
}
