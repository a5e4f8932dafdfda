package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.PlayerNoteDialog

/**
 * Cancel closes the note dialog without sending anything.
 */
class EditPlayerNoteCancelClick(private val dialog: PlayerNoteDialog) : () -> Unit {
    override fun invoke() {
        dialog.onDone()
    }
}
