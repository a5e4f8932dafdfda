/*
 * Tapping the banner shows the next one at once and restarts the 8000 ms auto-cycle, so the new
 * banner gets its full display time.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.intro.TopBannerFragment;
import com.fenbeza.platform.FenbeZa;

public final class TopBannerClickListener implements View.OnClickListener {

    private final TopBannerFragment fragment;

    @Override
    public final void onClick(View e) {
        TopBannerFragment fragment = this.fragment;
        // The pending runnable is removed first, so a second cycle is not scheduled beside the old
        // one; debug builds do not restart the timer.
        fragment.getEngine().environment.remove(fragment.refreshRunnable);
        fragment.switcher.showNext();
        if (!FenbeZa.DEBUG) {
            fragment.getEngine().environment.postDelayed(fragment.refreshRunnable, 8000L);
        }
    }

    public TopBannerClickListener(TopBannerFragment fragment) {
        this.fragment = fragment;
    }
}
