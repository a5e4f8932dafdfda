package com.fenbeza.ui;

import android.view.View;

/**
 * Runs the action on every click, whichever view was clicked.
 */
final class ActionClickListener2 implements View.OnClickListener {

    final Callback0 action;

    @Override
    public final void onClick(View view) {

        action.invoke();
    }

    ActionClickListener2(Callback0 action) {

        this.action = action;
    }
}
