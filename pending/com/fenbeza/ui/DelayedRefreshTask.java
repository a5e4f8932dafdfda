/*
 * Runnable that calls SpinTourFragment.restartFlipping with the fragment it was built with.
 */
package com.fenbeza.ui;

final class DelayedRefreshTask implements Runnable {
    final SpinTourFragment fragment;

    @Override
    public final void run() {
        SpinTourFragment.restartFlipping(this.fragment);
    }

    DelayedRefreshTask(SpinTourFragment spinTourFragment) {
        this.fragment = spinTourFragment;
    }
}
