/*
 * Polls a SwipeDismissBehavior once per animation frame for one view, and when polling stops,
 * optionally makes one closing call on the behavior.
 */
package com.fenbeza.ui;

import android.support.design.widget.SwipeDismissBehavior;
import android.support.v4.view.ViewCompat;
import android.view.View;

public final class SwipeDismissRunnable implements Runnable {
    final SwipeDismissBehavior behavior;
    private final View view;
    private final boolean dismissIfIdle;

    SwipeDismissRunnable(final SwipeDismissBehavior behavior, final View id, final boolean dismissIfIdle) {
        this.behavior = behavior;
        view = id;
        this.dismissIfIdle = dismissIfIdle;
    }

    @Override
    public final void run() {
        // Keep re-posting while the drag helper is still settling, otherwise notify the dismiss listener
        if(behavior.b != null && behavior.b.c()) {
            // postOnAnimation runs this same object again on the next animation frame, so the
            // check repeats each frame until b is null or b.c() returns false.
            ViewCompat.postOnAnimation(view, this);
        } else if(dismissIfIdle && behavior.c != null) {
            behavior.c.a(view);
        }

    }
}
