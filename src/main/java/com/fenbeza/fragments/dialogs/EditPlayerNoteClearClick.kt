package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.PlayerNoteDialog

/**
 * Clears the note text; while the field has focus the clear button is hidden and this does
 * nothing.
 */
class EditPlayerNoteClearClick(private val dialog: PlayerNoteDialog) : () -> Unit {
    override fun invoke() {
        if (!dialog.noteText.isFocused) {
            dialog.noteText.setText("")
        }
    }
}
