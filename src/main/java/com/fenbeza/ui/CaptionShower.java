/*
 * Runnable that makes the owner's no-result text visible.
 */
package com.fenbeza.ui;

import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

final class CaptionShower implements Runnable {
    CaptionShower(BaseLobbyTabFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        TextView noResultText = BaseLobbyTabFragment.getNoResultText(this.owner);
        // A missing text view throws NullPointerException rather than being skipped.
        if (noResultText == null) {
            Intrinsics.throwNpe();
        }
        // 0 is View.VISIBLE.
        noResultText.setVisibility(0);
    }

    final BaseLobbyTabFragment owner;

}
