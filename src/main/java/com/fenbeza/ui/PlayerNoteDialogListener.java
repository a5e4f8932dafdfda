/*
 * Consumer for a selected player's state that opens a note dialog inside the table fragment. It
 * puts the player's note into the arguments of a new PlayerNoteDialog under the companion's key.
 * It then replaces the contents of the table's fragment root with that dialog, tagged
 * "table.dialog", using a fade in and out.
 */
package com.fenbeza.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentTransaction;

import java.util.function.Consumer;
import com.fenbeza.platform.R;
import com.fenbeza.protocol.data.table.PlayerNote;
import kotlin.jvm.internal.Intrinsics;

final class PlayerNoteDialogListener<T> implements Consumer {
    final TableCallbacks2 callbacks;

    @Override
    public final void accept(Object player) {
        PlayerState p = (PlayerState) player;
        TableFragment tableFragment = this.callbacks.fragment;
        PlayerNote playerNote = p.getNote();
        // A player without a note makes this check throw, so no dialog opens.
        Intrinsics.checkExpressionValueIsNotNull(playerNote, "p.playerNote");
        Intrinsics.checkParameterIsNotNull(playerNote, "note");
        // The child fragment manager makes the dialog a child of the table fragment, so it goes
        // away together with it.
        FragmentTransaction beginTransaction = tableFragment.getChildFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        Intrinsics.checkParameterIsNotNull(playerNote, "playerNote");
        PlayerNoteDialog fragment = new PlayerNoteDialog();
        Bundle args = new Bundle();
        PlayerNoteDialog.Companion companion = PlayerNoteDialog.Companion;
        // The note must be Parcelable, or the cast throws.
        args.putParcelable(companion.getKEY_NOTE(), (Parcelable) playerNote);
        fragment.setArguments(args);
        // replace removes any fragment already in the container, such as an earlier dialog. commit
        // is asynchronous and throws if called after the host has saved its state.
        beginTransaction.replace(R.id.table_frags_root, fragment, "table.dialog").commit();
    }

    PlayerNoteDialogListener(TableCallbacks2 tableCallbacks2) {
        this.callbacks = tableCallbacks2;
    }
}
