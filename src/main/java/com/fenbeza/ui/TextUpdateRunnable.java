/*
 * Delivers a captured text and position to PlayerNoteDialog.sendUpdate when run. The text is
 * asserted non-null first and throws IllegalStateException if it is missing.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

final class TextUpdateRunnable implements Runnable {
    final PlayerNoteDialog owner;
    final String text;
    final int position;

    TextUpdateRunnable(PlayerNoteDialog owner, String text, int position) {
        this.owner = owner;
        this.text = text;
        this.position = position;
    }

    @Override
    public final void run() {
        PlayerNoteDialog playerNoteDialog = this.owner;
        String text = this.text;
        Intrinsics.checkExpressionValueIsNotNull(text, "text");
        PlayerNoteDialog.sendUpdate(playerNoteDialog, text, this.position);
    }
}
