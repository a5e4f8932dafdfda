/*
 * Consumer that takes a Runnable, reveals the action button inside an app message view and routes
 * the button's click to an AppMessageDismissAction built from this binder and that Runnable.
 */
package com.fenbeza.ui;

import android.view.View;
import android.widget.Button;

import com.fenbeza.fragments.AppMessageFragment;
import com.fenbeza.fragments.AppMessageDismissAction;
import com.fenbeza.platform.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function1;
import java.util.function.Consumer;

public final class ActionButtonBinder<T> implements Consumer {
    @NotNull
    public final AppMessageFragment fragment;
    @NotNull
    public final View messageView;

    @Override
    public void accept(Object value) {
        // The value must be a Runnable; any other type throws ClassCastException here, before the
        // button is touched.
        Runnable onAction = (Runnable)value;
        final Button action = (Button)ViewUtils3.findView(this.messageView, R.id.app_message_action);
        // The click handler is bound before the button is made visible, so a tap can never reach a
        // bare button.
        ViewUtils3.setOnViewClick((View)action, (Function1) new AppMessageDismissAction(this, onAction));
        ((View)action).setVisibility(0);
    }

    public ActionButtonBinder(@NotNull AppMessageFragment fragment, @NotNull View messageView) {
        super();
        this.fragment = fragment;
        this.messageView = messageView;
    }
}
