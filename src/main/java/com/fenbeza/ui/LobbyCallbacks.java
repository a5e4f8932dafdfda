/*
 * Callbacks that LobbyPresenter's static helpers invoke on an observer.
 */
package com.fenbeza.ui;

public interface LobbyCallbacks {

    void setFilterVisible(boolean visibility);

    void runOnReady(Runnable runnable);

    void selectTab(int index);
}
