/*
 * Opens the help path with article=next and expanded=gameRulesExpanded through ScreenEngine when
 * the fragment's info view is clicked.
 */
package com.fenbeza.ui;

import android.view.View;

final class HelpClickListener implements View.OnClickListener {
    final NextGamesFragment fragment;

    HelpClickListener(NextGamesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ScreenEngine.Companion.openPath(this.fragment.getEngine(), "help?article=next&expanded=gameRulesExpanded");
    }
}
