/*
 * Runnable that calls BaseFilterFragment.inflateContent on the fragment owned by the wrapped
 * RevealContentAction.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.lobby.filters.RevealContentAction;

public final class FilterApplyRunnable implements Runnable {
    @Override
    public final void run() {
        BaseFilterFragment.inflateContent(this.owner.getOwner());
    }

    final RevealContentAction owner;

    public FilterApplyRunnable(RevealContentAction owner) {
        super();
        this.owner = owner;
    }

}
