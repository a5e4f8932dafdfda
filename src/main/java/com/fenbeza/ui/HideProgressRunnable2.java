/*
 * Calls showContent on the fragment's LoadingSwitcher; it is posted after a registration attempt
 * fails.
 */
package com.fenbeza.ui;

final class HideProgressRunnable2 implements Runnable {
    private final LoadingRegisterFragment fragment;

    HideProgressRunnable2(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.progressHolder.showContent();
    }
}
