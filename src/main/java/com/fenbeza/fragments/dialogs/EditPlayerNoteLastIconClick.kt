package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.PlayerNoteDialog

/**
 * The last icon is the no-colour choice, index 0.
 */
class EditPlayerNoteLastIconClick(private val dialog: PlayerNoteDialog) : () -> Unit {
    override fun invoke() {
        dialog.selector.select(0)
    }
}
