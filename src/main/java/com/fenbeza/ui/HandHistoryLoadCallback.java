/*
 * Three-argument callback that ignores the sender, casts the result to TableHands and the error to
 * Exception, and returns whatever HandHistoryFragment.onHandsLoaded returns.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.table.HandHistoryFragment;
import kotlin.jvm.functions.Function3;

public final class HandHistoryLoadCallback implements Function3 {
    private final HandHistoryFragment fragment;

    @Override
    public final Object invoke(Object sender, Object result, Object error) {
        // A cast on null succeeds, so a missing result or error reaches the fragment as null.
        return HandHistoryFragment.onHandsLoaded(this.fragment, (TableHands) result, (Exception) error);
    }

    public HandHistoryLoadCallback(HandHistoryFragment handHistoryFragment) {
        this.fragment = handHistoryFragment;
    }
}
