/*
 * Runnable that closes the quick-start filter panel from inside a QuickFilterFragment. It reaches
 * the parent QuickStartFragment and acts only while that parent is visible. It refreshes the
 * description of the controller that matches the open filter fragment's type, sets a fading
 * background on the filters root, removes the filter fragment with no animation and clears the
 * reference.
 */
package com.fenbeza.ui;

import android.support.v4.app.Fragment;
import android.view.View;

import com.fenbeza.fragments.quickstart.NextQuickFilterFragment;
import com.fenbeza.fragments.quickstart.QuickFilterFragment;
import com.fenbeza.fragments.quickstart.SngQuickFilterFragment;
import com.fenbeza.fragments.quickstart.SpinQuickFilterFragment;
import android.support.v4.view.ViewCompat;

public final class HideFiltersRunnable implements Runnable {
    @Override
    public final void run() {
        // Assumes the parent is a QuickStartFragment; any other parent throws ClassCastException,
        // and a null parent throws NullPointerException.
        QuickStartFragment quickStartFragment = (QuickStartFragment) this.fragment.getParentFragment();
        // When the parent is hidden nothing changes, and filtersFragment keeps its value.
        if (quickStartFragment.isVisible()) {
            Fragment fragment;
            // While visible, a filter fragment must be open, so null here is an illegal state.
            if (quickStartFragment.filtersFragment == null) {
                throw new IllegalStateException("cur f is null!");
            }
            fragment = quickStartFragment.filtersFragment;
            // A fragment of none of the four types gets no description refresh but is still
            // removed below.
            if (fragment instanceof RingQuickFilterFragment) {
                quickStartFragment.ringController.refreshDescription();
            } else if (fragment instanceof SngQuickFilterFragment) {
                quickStartFragment.sngController.refreshDescription();
            } else if (fragment instanceof NextQuickFilterFragment) {
                quickStartFragment.nextController.refreshDescription();
            } else if (fragment instanceof SpinQuickFilterFragment) {
                quickStartFragment.spinController.refreshDescription();
            }
            View filtersRoot = quickStartFragment.filtersRoot;
            ViewCompat.setBackground(filtersRoot, new FadeDrawable(200L, true));
            // Custom animations (0, 0) remove the fragment without enter or exit animation.
            quickStartFragment.getChildFragmentManager().beginTransaction().setCustomAnimations(0, 0).remove(quickStartFragment.filtersFragment).commit();
            // The commit runs asynchronously, so the field is cleared right away; the next run
            // then sees null.
            quickStartFragment.filtersFragment = null;
        }
    }

    public HideFiltersRunnable(QuickFilterFragment quickFilterFragment) {
        this.fragment = quickFilterFragment;
    }

    private final QuickFilterFragment fragment;
}
