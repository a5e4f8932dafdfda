package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.PlayerNoteDialog

/**
 * Selects the colour icon with the index given at construction (1 and up; 0 is no colour).
 */
class EditPlayerNoteIconClick(private val dialog: PlayerNoteDialog, private val index: Int) : () -> Unit {
    override fun invoke() {
        dialog.selector.select(index)
    }
}
