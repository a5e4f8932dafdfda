/*
 * Adapts view animation events for a SidebarHolder: the start is reported to the holder's delegate
 * and the end goes back to the holder itself.
 */
package com.fenbeza.ui;

import android.view.View;

final class ViewClickListener extends ViewAnimationAdapter {
    final SidebarHolder owner;
    final int index;
    
    @Override
    public final void onAnimationStart(final View view) {
        // The start goes to the owner's delegate, not to the owner, while the end below goes to
        // the owner directly.
        this.owner.delegate.onAnimationStarted();
    }
    
    @Override
    public final void onAnimationEnd(final View view) {
        this.owner.onViewAnimationFinished();
    }
    
    ViewClickListener(final SidebarHolder owner, final int index) {
        super();
        this.owner = owner;
        this.index = index;
    }
}
