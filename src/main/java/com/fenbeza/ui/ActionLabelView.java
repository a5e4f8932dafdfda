/*
 * Pairs the two text views of a seat's action label. reset shows the primary label fully and hides
 * the secondary one with empty text, and hideTask later cross-fades them back before running the
 * pending action.
 */
package com.fenbeza.ui;

import android.view.View;
import android.widget.TextView;

public final class ActionLabelView {
    /**
     * Indexed by action code, so index 0 yields an empty label.
     */
    public static final String[] ACTION_NAMES = new String[]{"",
            "fold",
            "s.blind",
            "b.blind",
            "call",
            "check",
            "bet",
            "raise"
    };

    public final TextView primaryLabel;
    public final TextView secondaryLabel;

    public final Runnable hideTask = new ActionLabelHideTask(this);
    /**
     * Null while nothing waits; PendingActionLabel.run sets it back to null.
     */
    public PendingActionLabel pending;

    public final void reset() {
        primaryLabel.setVisibility(View.VISIBLE);
        secondaryLabel.setVisibility(View.VISIBLE);
        AlphaUtils.setAlpha(primaryLabel, 1f);
        AlphaUtils.setAlpha(secondaryLabel, 0f);
        secondaryLabel.setText("");
    }

    public ActionLabelView(TextView primaryLabel, TextView secondaryLabel) {
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;

        this.reset();
    }
}
