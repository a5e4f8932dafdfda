/*
 * Kotlin three-argument callback for the outcome of an apply request, taking a LobbyItem first and
 * an Exception third. On failure it shows an error and restores the apply button. On success it
 * adds the item's filter to the engine, switches the loading view to its loading state and calls
 * applyFilter half a second later. It returns Unit.INSTANCE in both cases.
 */
package com.fenbeza.ui;

import android.os.Build;

import com.fenbeza.fragments.quickstart.QuickFilterFragment;
import com.fenbeza.platform.R;
import com.fenbeza.protocol.data.Filters;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ApplyResultCallback implements Function3 {
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        QuickFilterFragment quickFilterFragment = this.fragment;
        LobbyItem lobbyItem = (LobbyItem) o;
        Exception exception = (Exception) o2;
        // A non-null exception marks failure; the LobbyItem is not read on this path.
        if (exception != null) {
            quickFilterFragment.getEngine().messages.showError(R.string.socials_post_failure);
            // Below API 16 alpha is restored through AlphaUtils, matching ApplyButtonHideRunnable,
            // which set it to 0 there.
            if (Build.VERSION.SDK_INT < 16) {
                AlphaUtils.setAlpha(quickFilterFragment.applyButton, 1.0f);
            }
            quickFilterFragment.applyButton.setVisibility(0);
            quickFilterFragment.loadingView.setVisibility(4);
            // The listener is cleared before fading to alpha 1, so an earlier listener is not
            // called for this animation.
            ViewAnimator2.animate(quickFilterFragment.applyButton).setListener(null).alpha(1.0f);
        } else {
            // Looks up a Filters value from the item's code and calls its addTo with the engine
            // and the item.
            Filters.fromValue(lobbyItem.code).addTo(quickFilterFragment.getEngine(), lobbyItem);
            new LoadingSwitcher(quickFilterFragment.loadingView, quickFilterFragment.okView).showLoading();
            // The 500 ms delay keeps the switcher's state on screen for half a second before
            // applyFilter runs.
            quickFilterFragment.getEngine().platform.postDelayed(() -> quickFilterFragment.applyFilter(), 500L);
        }
        return Unit.INSTANCE;
    }

    public ApplyResultCallback(QuickFilterFragment quickFilterFragment) {
        this.fragment = quickFilterFragment;
    }

    private final QuickFilterFragment fragment;
}
