package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.PlayerNoteDialog

/**
 * OK saves the note, or closes the dialog when nothing changed.
 */
class EditPlayerNoteOkClick(private val dialog: PlayerNoteDialog) : () -> Unit {
    override fun invoke() {
        dialog.saveNote()
    }
}
