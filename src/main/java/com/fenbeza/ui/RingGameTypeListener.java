/*
 * Hands a game type code chosen in the game-type controller to
 * RingQuickFilterFragment.onGameTypeSelected, which reselects and refreshes the other choices.
 */
package com.fenbeza.ui;

final class RingGameTypeListener implements CodeListener {
    final RingQuickFilterFragment fragment;

    @Override
    public final void onCode(byte code) {
        RingQuickFilterFragment.onGameTypeSelected(this.fragment, code);
    }

    RingGameTypeListener(RingQuickFilterFragment fragment) {
        this.fragment = fragment;
    }
}
