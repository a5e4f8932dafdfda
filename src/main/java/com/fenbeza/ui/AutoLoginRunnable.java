/*
 * Runnable that casts the UpdateFragment's parent fragment to LoadingFragment and asks it to start
 * the automatic login.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.intro.UpdateFragment;

public final class AutoLoginRunnable implements Runnable {

    private final UpdateFragment fragment;

    @Override
    public final void run() {
        ((LoadingFragment) this.fragment.getParentFragment()).autoLogin();
    }

    public AutoLoginRunnable(UpdateFragment fragment) {
        this.fragment = fragment;
    }
}
