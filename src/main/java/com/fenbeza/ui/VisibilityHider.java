/*
 * Runnable that hides the given view group; 8 is View.GONE, so the group also stops taking layout
 * space.
 */
package com.fenbeza.ui;

import android.view.ViewGroup;

final class VisibilityHider implements Runnable {
    final ViewGroup view;
    VisibilityHider(ViewGroup view) {
        super();

        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setVisibility(8);
    }

}
