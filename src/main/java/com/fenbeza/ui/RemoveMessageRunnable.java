/*
 * Deferred task that dismisses an app message view through AppMessageFragment.dismiss, but only
 * while the view still has both a tag and a parent.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.AppMessageFragment;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveMessageRunnable implements Runnable {
    @NotNull
    final AppMessageFragment fragment;
    @NotNull
    final View messageView;

    @Override
    public void run() {
        // A view without a tag or without a parent is skipped, so a run that arrives after the
        // view was detached does nothing.
        if (this.messageView.getTag() != null && this.messageView.getParent() != null) {
            AppMessageFragment fragment = this.fragment;
            View messageView = this.messageView;
            Intrinsics.checkExpressionValueIsNotNull(messageView, "messageView");
            AppMessageFragment.dismiss(fragment, messageView);
        }
    }

    public RemoveMessageRunnable(@NotNull AppMessageFragment fragment, @NotNull View messageView) {
        super();
        this.fragment = fragment;
        this.messageView = messageView;
    }
}
