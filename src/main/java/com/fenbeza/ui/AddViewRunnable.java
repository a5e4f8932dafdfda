/*
 * Runnable that asks a Page to build its view for the container, then adds that view to the same
 * container.
 */
package com.fenbeza.ui;

import android.view.ViewGroup;

final class AddViewRunnable implements Runnable {
    private final ViewGroup container;
    private final Page view;

    @Override
    public void run() {
        this.container.addView(this.view.createView(this.container));
    }

    AddViewRunnable(ViewGroup container, Page view) {
        this.container = container;
        this.view = view;
    }
}
