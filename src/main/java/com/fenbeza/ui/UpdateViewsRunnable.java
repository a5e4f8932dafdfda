/*
 * Runnable that slides in the update screen's caption, content, update button and URL views
 * together, passing 2 where RegisterLayoutListener passes 0.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.intro.UpdateFragment;

public final class UpdateViewsRunnable implements Runnable {

    private final UpdateFragment fragment;

    @Override
    public final void run() {
        UpdateFragment fragment = this.fragment;
        SlideAnimations.slideIn(2,
            fragment.caption,
            fragment.content,
            fragment.updateButton,
            fragment.urlText,
            fragment.urlUrl
        );
    }

    public UpdateViewsRunnable(UpdateFragment fragment) {
        this.fragment = fragment;
    }
}
