/*
 * Runnable that slides the install fragment's dialogRoot up from one full height below its place
 * while fading it in over 500 ms.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.InstallPluginFragment;

public final class ShowDialogRunnable implements Runnable {
    private final InstallPluginFragment fragment;

    @Override
    public void run() {
        // start hidden below its own height, then slide up and fade in
        AlphaUtils.setAlpha(this.fragment.dialogRoot, 0.0F);
        // The height is read when this runs, so it must run after layout or the offset is 0 and
        // only the fade shows.
        AlphaUtils.setTranslationY(this.fragment.dialogRoot, (float)this.fragment.dialogRoot.getHeight());
        ViewAnimator2.animate(this.fragment.dialogRoot).translationY(0.0F).alpha(1.0F).setDuration(500L).start();
    }

    public ShowDialogRunnable(InstallPluginFragment fragment) {
        this.fragment = fragment;
    }
}
