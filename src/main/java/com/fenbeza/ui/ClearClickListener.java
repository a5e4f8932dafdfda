/*
 * Click handler that reverts the language to the fragment's initial language and hides the
 * language notification group (8 is View.GONE).
 */
package com.fenbeza.ui;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.owner.selectLang(this.owner.getInitialLang());
        this.owner.getLangNotificationGroup().setVisibility(8);
    }

    ClearClickListener(OtherOptionsFragment otherOptionsFragment) {
        this.owner = otherOptionsFragment;
    }

    final OtherOptionsFragment owner;
}
