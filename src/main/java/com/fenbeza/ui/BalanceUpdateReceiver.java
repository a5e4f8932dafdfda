/*
 * Reacts to title broadcasts for a portal fragment. The boolean extra "pwb.e.sf" reverses the
 * title direction, and the action "pwb.p.chg" enables title animation. Either of these, or the
 * action "pwb.p.set", then applies the "pwb.p.t" text, records the current page path as the
 * session screen and refreshes the back button.
 */
package com.fenbeza.ui;

import com.fenbeza.view.TitleView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class BalanceUpdateReceiver extends BroadcastReceiver {
    final AbstractPortalFragment widget;

    BalanceUpdateReceiver(AbstractPortalFragment widget) {
        super();
        this.widget = widget;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        String name = intent.getAction();
        boolean isFreeType = intent.getBooleanExtra("pwb.e.sf", false);
        if (isFreeType) {
            this.widget.getTitleView().setReverseDirection();
        }
        // Intrinsics.areEqual tolerates a null action, which simply matches nothing.
        if (Intrinsics.areEqual(name, "pwb.p.chg")) {
            this.widget.getTitleView().enableAnimation();
        }
        // Intents with any other action and no flag leave the title untouched.
        if (isFreeType || Intrinsics.areEqual(name, "pwb.p.chg") || Intrinsics.areEqual(name, "pwb.p.set")) {
            TitleView title = this.widget.getTitleView();
            String titleText = intent.getStringExtra("pwb.p.t");
            title.setText((CharSequence) titleText);
            this.widget.getEngine().session.getData().setScreen(this.widget.getSession().currentPage.path);
            this.widget.updateBackButton();
        }
    }
}
