/*
 * Fades an InstallDisabledDialog's content in by resetting its alpha to 0, then animating it to 1
 * over 200 ms.
 */
package com.fenbeza.ui;

final class SpinFadeInRunnable implements Runnable {
    final InstallDisabledDialog owner;

    SpinFadeInRunnable(InstallDisabledDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AlphaUtils.setAlpha(this.owner.getContentRoot(), 0.0f);
        ViewPropertyAnimator.animate(this.owner.getContentRoot()).setDuration(200).alpha(1.0f).start();
    }
}
