package com.fenbeza.ui;

import com.fenbeza.fragments.intro.UpdateFragment;

/**
 * Runs once the update screen has slid out: the loading screen goes on as it does when no update
 * is shown, with the automatic login after an earlier successful one, else the register screen.
 */
public final class ShowUpdateRunnable implements Runnable {
    private final UpdateFragment fragment;

    public ShowUpdateRunnable(UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LoadingFragment loading = (LoadingFragment) this.fragment.getParentFragment();
        if (loading.getEngine().environment.getRoot().getBoolean("LOG_SUCCESS", false)) {
            loading.autoLogin();
        } else {
            loading.showContent();
        }
    }
}
