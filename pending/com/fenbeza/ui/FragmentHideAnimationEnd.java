/*
 * When the hide animation ends, removes the fragment's bottom panel and lobby background and
 * clears the lobby state's running flag.
 */
package com.fenbeza.ui;

public final class FragmentHideAnimationEnd extends AnimatorListenerAdapter2 {
    @Override
    public final void onAnimationEnd(Animator2 animatorBase2) {
        // Visibility 8 is View.GONE, so the panel also gives up its layout space.
        QuickStartFragment.getBottomPanel(this.owner).setVisibility(8);
        QuickStartFragment.getLobbyBg(this.owner).setVisibility(8);
        QuickStartFragment.getLobbyState(this.owner).hideAnimRunning = false;
    }

    FragmentHideAnimationEnd(QuickStartFragment quickStartFragment) {
        this.owner = quickStartFragment;
    }

    final QuickStartFragment owner;
}
