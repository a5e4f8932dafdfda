/*
 * Slides the form views in once the root view is laid out.
 */
package com.fenbeza.ui;

final class LayoutSwitchRunnable implements Runnable {
    private final LoadingRegisterFragment fragment;

    LayoutSwitchRunnable(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.appIndex == 1) {
        }
        // The direction argument is 1 when appIndex is 2 and 2 otherwise.
        SlideAnimations.slideIn(this.fragment.appIndex == 2 ? 1 : 2, this.fragment.titleView, this.fragment.nameGroup, this.fragment.passGroup, this.fragment.saveMeCheck, this.fragment.nextGroup, this.fragment.haveAccountButton);
    }
}
