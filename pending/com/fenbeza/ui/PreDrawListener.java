/*
 * Calls the owner's refresh before every draw pass of the view tree it is registered on, then
 * returns true so that drawing goes ahead.
 */
package com.fenbeza.ui;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final Owner owner;

    public PreDrawListener(Owner owner) {
        this.owner = owner;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        this.owner.refresh();
        return true;
    }
}
