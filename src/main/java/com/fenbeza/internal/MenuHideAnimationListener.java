/*
 * Removes the menu's fragment once its hide animation ends. A cancelled animation is treated like
 * an ended one, so the fragment is removed either way. Start and repeat events are ignored.
 */
package com.fenbeza.internal;

import com.fenbeza.fragments.MenuFragment;
import com.fenbeza.ui.Animator2;
import com.fenbeza.ui.AnimatorListener2;

/**
 * When the menu has slid away, removes its fragment.
 */
public class MenuHideAnimationListener implements AnimatorListener2 {
    private final MenuFragment fragment;

    public MenuHideAnimationListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationStart(Animator2 animation) {
    }

    public void onAnimationEnd(Animator2 animation) {
        // Skips a fragment that is already removed or was never added. commitAllowingStateLoss
        // lets the removal go through even after the activity has saved its state.
        if (fragment.isAdded()) {
            fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    public void onAnimationCancel(Animator2 animation) {
        onAnimationEnd(animation);
    }

    public void onAnimationRepeat(Animator2 animation) {
    }
}
